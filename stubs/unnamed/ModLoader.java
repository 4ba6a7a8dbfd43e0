package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Logger;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the game's mod loader: finds every mod_ class on the class path, calls load() and
 * then ModsLoaded() on each, and keeps what the mods register so a run can see it.
 */
public class ModLoader {
    private static final Logger logger = Logger.getLogger("ModLoader");
    public static final List<BaseMod> mods = new ArrayList<>();
    public static final List<Object> blocks = new ArrayList<>();
    public static final Map<String, Class> tileEntities = new LinkedHashMap<>();
    public static final List<Object[]> recipes = new ArrayList<>();
    public static final Map<Object, String> names = new LinkedHashMap<>();
    public static final Map<String, Class> entities = new LinkedHashMap<>();
    public static final Map<Class, Integer> entityIds = new LinkedHashMap<>();
    /** The entity renderers mods add, by entity class. */
    public static final Map<Class, Object> renderers = new LinkedHashMap<>();
    private static int nextBlockModelId = 1000;
    private static final Map<Integer, BaseMod> blockModels = new HashMap<>();

    public static Minecraft getMinecraftInstance() {
        return Minecraft.theMinecraft;
    }

    public static Logger getLogger() {
        return logger;
    }

    /** Loads every mod found on the class path, in name order, printing what each registered. */
    public static void loadMods() {
        for (String name : findModClasses()) {
            try {
                Class<?> type = Class.forName(name);
                if (!BaseMod.class.isAssignableFrom(type) || mods.stream().anyMatch(type::isInstance)) {
                    continue;
                }
                BaseMod mod = (BaseMod) type.getDeclaredConstructor().newInstance();
                System.out.println("Loading " + name);
                mod.load();
                Map<Class, Object> added = new LinkedHashMap<>();
                mod.AddRenderer(added);
                added.forEach((entity, render) -> report("renderer " + render.getClass().getName() + " for " + entity.getName()));
                renderers.putAll(added);
                mods.add(mod);
                System.out.println("Loaded " + mod);
            } catch (ReflectiveOperationException | LinkageError e) {
                logger.warning("Could not load " + name + ": " + e);
            }
        }
        for (BaseMod mod : mods) {
            System.out.println("All mods loaded: " + mod);
            mod.ModsLoaded();
        }
    }

    /** Prints a registration as it happens, so a run shows what each mod registered. */
    public static void report(String what) {
        System.out.println("  registered " + what);
    }

    private static TreeSet<String> findModClasses() {
        TreeSet<String> found = new TreeSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                scan(file, "", found);
            } else if (file.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
                        addIfMod(e.nextElement().getName(), found);
                    }
                } catch (IOException ignored) {
                }
            }
        }
        return found;
    }

    private static void scan(File dir, String prefix, TreeSet<String> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, prefix + file.getName() + "/", found);
            } else {
                addIfMod(prefix + file.getName(), found);
            }
        }
    }

    private static void addIfMod(String path, TreeSet<String> found) {
        String simple = path.substring(path.lastIndexOf('/') + 1);
        if (simple.startsWith("mod_") && simple.endsWith(".class") && !simple.contains("$")) {
            found.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }

    public static void RegisterBlock(Block block) {
        RegisterBlock(block, ItemBlock.class);
    }

    /** Registers the block and puts an instance of the item class in the item list at its id. */
    public static void RegisterBlock(Block block, Class itemClass) {
        try {
            itemClass.getConstructor(int.class).newInstance(block.blockID - 256);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No item for block " + block.blockID, e);
        }
        blocks.add(block);
        report("block " + block.blockID + " " + block.getUnlocalizedName() + " with " + itemClass.getSimpleName());
    }

    public static void RegisterBlock(oe block) {
        RegisterBlock(block, tw.class);
    }

    /** The same for a block under the short names: the item of the class goes at the block's id. */
    public static void RegisterBlock(oe block, Class itemClass) {
        try {
            itemClass.getConstructor(int.class).newInstance(block.bO - 256);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No item for block " + block.bO, e);
        }
        blocks.add(block);
        report("block " + block + " with " + itemClass.getSimpleName());
    }

    public static void RegisterTileEntity(Class tileEntityClass, String id) {
        tileEntities.put(id, tileEntityClass);
        report("tile entity " + id + " " + tileEntityClass.getName());
    }

    public static void AddRecipe(ItemStack output, Object... inputs) {
        recipes.add(new Object[] { output, inputs });
        report("recipe for " + output);
    }

    public static void AddRecipe(yq output, Object... inputs) {
        recipes.add(new Object[] { output, inputs });
        report("recipe for " + output);
    }

    public static void AddShapelessRecipe(yq output, Object... inputs) {
        recipes.add(new Object[] { output, inputs });
        report("shapeless recipe for " + output);
    }

    /** Shows the screen on the client. */
    public static void OpenGUI(xb player, ug screen) {
        getMinecraftInstance().a(screen);
    }

    /** Names an item, block or stack; the name is what the translator gives for its key. */
    public static void AddName(Object target, String name) {
        names.put(target, name);
        report("name " + name);
        String key = target instanceof Item ? ((Item) target).getUnlocalizedName()
                : target instanceof Block ? ((Block) target).getUnlocalizedName()
                : target instanceof ItemStack ? ((ItemStack) target).getItem().getUnlocalizedNameFor((ItemStack) target) : null;
        if (key != null) {
            StringTranslate.add(key + ".name", name);
        }
    }

    public static void RegisterEntityID(Class entityClass, String name, int id) {
        entities.put(name, entityClass);
        entityIds.put(entityClass, id);
        report("entity " + name + " id " + id);
    }

    /** The burn time that mods give a fuel; no mod here adds fuel, so it is 0. */
    public static int AddAllFuel(int id, int damage) {
        return 0;
    }

    /** A block model id of the mod's own: blocks with that render type are drawn by the mod. */
    public static int getUniqueBlockModelID(BaseMod mod, boolean inventoryRender) {
        blockModels.put(nextBlockModelId, mod);
        return nextBlockModelId++;
    }

    /** The game's block renderer draws a block of a mod's model id through that mod. */
    public static boolean RenderWorldBlock(uc renderer, aiw world, int x, int y, int z, oe block, int modelID) {
        BaseMod mod = blockModels.get(modelID);
        return mod != null && mod.RenderWorldBlock(renderer, world, x, y, z, block, modelID);
    }
}
