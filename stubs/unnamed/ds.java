package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game's furnace recipes: the result for an item id and damage. */
public class ds {
    private static final ds instance = new ds();
    /** "id:damage" to the result. */
    public final Map<String, yq> smelting = new LinkedHashMap<>();

    public static ds a() {
        return instance;
    }

    public void addSmelting(int id, int damage, yq result) {
        smelting.put(id + ":" + damage, result);
        ModLoader.report("smelting " + id + ":" + damage + " to " + result);
    }
}
