package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the game's texture store: texture names get ids, and the textures bound are recorded. */
public class RenderEngine {
    public static final List<String> bound = new ArrayList<>();
    private final Map<String, Integer> ids = new LinkedHashMap<>();

    /** The id of the texture file. */
    public int b(String texture) {
        return ids.computeIfAbsent(texture, t -> ids.size() + 1);
    }

    /** Binds the texture of the id. */
    public void b(int id) {
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            if (e.getValue() == id) {
                bound.add(e.getKey());
            }
        }
    }
}
