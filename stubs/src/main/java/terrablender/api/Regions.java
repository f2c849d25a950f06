// Stand-in for TerraBlender's Regions.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

public final class Regions {
    public static final List<Region> REGIONS = new ArrayList<>();

    /**
     * One list for all types, while TerraBlender files regions by RegionType.
     */
    public static void register(Region region) { REGIONS.add(region); }
}
