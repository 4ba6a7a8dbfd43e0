/*
 * Keeps the settings in one Properties object, loaded from the config file on first use. Every
 * getter goes through get, which fills a missing key with its default and rewrites the whole file.
 * loadConfig adds every DEFAULTS entry before saving, so a listed key is always set after loading.
 * Values are written sorted by key, one key=value per line.
 */
package railcraft.common;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Level;

import railcraft.Railcraft;

/**
 * The settings in railcraft.cfg, a plain key=value file. A key the file lacks takes its default
 * (ids not listed take the next free one) and is written back, so the file shows every key.
 */
public class RailcraftConfig {

    /**
     * Filled by the static block; being a TreeMap, it iterates in key order.
     */
    private static final Map<String, String> DEFAULTS = new TreeMap<>();
    /**
     * Null until loadConfig runs; isSet calls loadConfig on first use, so any getter can be called
     * first.
     */
    private static Properties props;
    /**
     * The next id for a block or item key that neither the file nor DEFAULTS holds; each such key
     * takes one and advances the counter, so two unlisted block keys get 205 and 206.
     */
    private static int nextBlockId = 205;
    private static int nextItemId = 7011;

    static {
        // Each entry is split at its first '=' into key and default value.
        String[] d = {
            "block.rail.advanced=200", "block.elevator=201", "block.detector=202", "block.utility=203",
            "block.structure=204",
            "item.crowbar=7000", "item.coke=7001", "item.creosote=7002", "part.rail.standard=7003",
            "part.rail.gold.plate=7004", "part.rail.laminate=7005", "part.rebar=7006", "rail.tie.wood=7007",
            "rail.tie.stone=7008", "rail.roadbed.wood=7009", "rail.roadbed.stone=7010",
            "loot.crowbar=10", "loot.coke=20", "loot.creosote=20", "loot.tie.wood=20",
            "tank.cart.fill.rate=20", "cart.dispenser.delay=0", "recipes.old=false", "recipes.creosote.furnace=false",
            "module.factory=true",
            "entity.id.cart.chest=150", "entity.id.cart.energy=151", "entity.id.cart.steam=152", "entity.id.cart.tnt=153",
            "entity.id.cart.tank=154", "entity.id.cart.bore=155", "entity.net.cart.chest=150", "entity.net.cart.energy=151",
            "entity.net.cart.steam=152", "entity.net.cart.tnt=153", "entity.net.cart.tank=154", "entity.net.cart.bore=155"
        };
        for (String s : d) {
            DEFAULTS.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        }
    }

    /** Reads the file (if any) and writes it back with every default key. */
    public static void loadConfig() {
        props = new Properties();
        File file = Railcraft.getConfigFile();
        // Without a file, only the defaults get written; a read error is logged, and the missing
        // keys still take their defaults.
        if (file.exists()) {
            try (Reader in = new FileReader(file)) {
                props.load(in);
            } catch (IOException ex) {
                Railcraft.log(Level.WARNING, "Error reading " + file);
            }
        }
        // Values read from the file win; putIfAbsent adds only the keys that are missing.
        for (Map.Entry<String, String> e : DEFAULTS.entrySet()) {
            props.putIfAbsent(e.getKey(), e.getValue());
        }
        saveConfig();
    }

    public static void saveConfig() {
        File file = Railcraft.getConfigFile();
        try (Writer out = new FileWriter(file)) {
            // Copied into a TreeMap so the lines come out sorted by key; the file is rewritten
            // whole on each save.
            for (Map.Entry<Object, Object> e : new TreeMap<>(props).entrySet()) {
                out.write(e.getKey() + "=" + e.getValue() + "\n");
            }
        } catch (IOException ex) {
            Railcraft.log(Level.WARNING, "Error writing " + file);
        }
    }

    private static boolean isSet(String key) {
        if (props == null) {
            loadConfig();
        }
        return props.containsKey(key);
    }

    /** The value for the key; a missing key gets the default and the file is written. */
    private static String get(String key, String def) {
        // A missing key is stored with its default and saved at once, so the file gains it.
        if (!isSet(key)) {
            props.setProperty(key, def);
            saveConfig();
        }
        // Trimmed, so "true " still parses as true and " 7" as 7.
        return props.getProperty(key).trim();
    }

    private static int getInt(String key, int def) {
        try {
            // Text that is no integer gives def, while that text stays in the file.
            return Integer.parseInt(get(key, Integer.toString(def)));
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    public static boolean getBoolean(String key) {
        // A missing key defaults to true; any text other than "true", in any case, reads as false.
        return Boolean.parseBoolean(get(key, "true"));
    }

    public static int getBlockId(String tag) {
        // A listed key passes 0, used only when its value is no number; an unlisted key takes the
        // next free block id.
        return getInt(tag, isSet(tag) ? 0 : nextBlockId++);
    }

    public static int getItemId(String tag) {
        return getInt(tag, isSet(tag) ? 0 : nextItemId++);
    }

    /** The game's entity id of a cart; its net id below travels as a signed byte. */
    public static int getEntityId(String tag) {
        // A missing or unparsable value gives 0.
        return getInt("entity.id." + tag, 0);
    }

    public static int getNetEntityId(String tag) {
        return getInt("entity.net." + tag, 0);
    }

    public static int getLootChance(String tag) {
        return getInt("loot." + tag, 0);
    }

    public static int getTankCartFillRate() {
        return getInt("tank.cart.fill.rate", 20);
    }

    /** In seconds. */
    public static int getCartDispenserMinDelay() {
        return getInt("cart.dispenser.delay", 0);
    }

    public static boolean useOldRecipes() {
        return getBoolean("recipes.old");
    }

    public static boolean useCreosoteFurnaceRecipes() {
        return getBoolean("recipes.creosote.furnace");
    }
}
