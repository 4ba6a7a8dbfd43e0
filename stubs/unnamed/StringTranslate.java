package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's translation table: key to text; a key without text stays the key. */
public class StringTranslate {
    private static final Map<String, String> table = new HashMap<>();

    static {
        // the texts of the disconnect screen that the stand-in's connection shows
        add("disconnect.disconnected", "Disconnected by Server");
        add("disconnect.genericReason", "%s");
        add("disconnect.lost", "Connection Lost");
        add("disconnect.endOfStream", "End of stream");
    }

    public static void add(String key, String text) {
        table.put(key, text);
    }

    public static String translateKey(String key) {
        return table.getOrDefault(key, key);
    }
}
