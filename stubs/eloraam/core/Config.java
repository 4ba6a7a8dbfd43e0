package eloraam.core;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

import unnamed.Block;
import unnamed.ModLoader;

/**
 * Stand-in for the modules' shared config: block ids kept as key=value lines in config/RedPower.cfg
 * under the client's folder; a key not there yet gets the lowest free block id.
 */
public class Config {
    private static File file;
    private static Properties props;

    /** Reads the client's config file when first asked, or again once the client's folder changed. */
    private static Properties load() {
        File current = new File(ModLoader.getMinecraftInstance().F, "config/RedPower.cfg");
        if (!current.equals(file)) {
            file = current;
            props = new Properties();
            if (file.exists()) {
                try (Reader in = new FileReader(file)) {
                    props.load(in);
                } catch (IOException e) {
                    throw new RuntimeException("Could not read " + file, e);
                }
            }
        }
        return props;
    }

    public static int getBlockID(String key) {
        Properties config = load();
        String value = config.getProperty(key);
        if (value != null) {
            return Integer.parseInt(value.trim());
        }
        for (int id = 1; id < Block.blocksList.length; id++) {
            if (Block.blocksList[id] == null && !config.containsValue(String.valueOf(id))) {
                config.setProperty(key, String.valueOf(id));
                return id;
            }
        }
        throw new IllegalStateException("No free block id for " + key);
    }

    public static void saveConfig() {
        Properties config = load();
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            config.store(out, null);
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + file, e);
        }
    }
}
