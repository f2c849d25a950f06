// Part of the stand-in host: reads the data and assets files that the game would read from the mod's jar.
package standin;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Resources {
    private Resources() {
    }

    /** The class path names of every file below the folder dir, in each class path root that has it. */
    public static List<String> list(String dir) {
        List<String> names = new ArrayList<>();
        try {
            for (URL url : Collections.list(Resources.class.getClassLoader().getResources(dir))) {
                Path root = Path.of(url.toURI());
                try (var walk = Files.walk(root)) {
                    walk.filter(Files::isRegularFile).sorted()
                            .forEach(f -> names.add(dir + "/" + root.relativize(f).toString().replace('\\', '/')));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list " + dir, e);
        }
        return names;
    }

    /** A JSON file of the class path read as plain Java data (maps, lists, strings, numbers), or null when none has it. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> json(String name) {
        try (InputStream in = Resources.class.getClassLoader().getResourceAsStream(name)) {
            return in == null ? null : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }
}
