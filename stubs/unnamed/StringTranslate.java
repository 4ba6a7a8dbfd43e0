package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's translation table: key to text; a key without text stays the key. */
public class StringTranslate {
    private static final Map<String, String> table = new HashMap<>();

    public static void add(String key, String text) {
        table.put(key, text);
    }

    public static String translateKey(String key) {
        return table.getOrDefault(key, key);
    }
}
