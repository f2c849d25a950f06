// Stand-in for Minecraft's TntEntity (intermediary class_1541): when its fuse runs out the world records an explosion.
package net.minecraft;

public class class_1541 extends class_1297 {
    private int fuse = 80;

    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        super(class_1299.TNT, world);
        setPos(x, y, z);
    }

    public int getFuse() { return fuse; }

    public void method_6967(int fuse) { this.fuse = fuse; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (--fuse <= 0) {
            discard();
            if (method_37908() instanceof class_3218 server) server.explosions.add(method_19538());
        }
    }
}
