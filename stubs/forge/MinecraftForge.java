package forge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ModLoader;
import unnamed.ajl;
import unnamed.oe;
import unnamed.ww;
import unnamed.yq;

/** Stand-in for the forge hooks mods register with: minecart handlers, harvest levels, tool classes, dungeon loot. */
public class MinecraftForge {
    public static final List<IMinecartHandler> minecartHandlers = new ArrayList<>();
    /** "block id" or "item id" to "tool class level". */
    public static final Map<String, String> toolLevels = new LinkedHashMap<>();
    public static final List<Object[]> dungeonLoot = new ArrayList<>();

    public static void registerMinecartHandler(IMinecartHandler handler) {
        minecartHandlers.add(handler);
        ModLoader.report("minecart handler " + handler.getClass().getName());
    }

    public static void onMinecartUpdate(ajl cart, int x, int y, int z) {
        for (IMinecartHandler handler : minecartHandlers) {
            handler.onMinecartUpdate(cart, x, y, z);
        }
    }

    public static void setBlockHarvestLevel(oe block, String toolClass, int level) {
        toolLevels.put("block " + block.bO + " " + toolClass, toolClass + " " + level);
    }

    public static void setToolClass(ww item, String toolClass, int level) {
        toolLevels.put("item " + item.bO, toolClass + " " + level);
    }

    /** Adds the stack to dungeon chests with the chance, 1 of it. */
    public static void addDungeonLoot(yq stack, int chance) {
        addDungeonLoot(stack, chance, 1, 1);
    }

    public static void addDungeonLoot(yq stack, int chance, int min, int max) {
        dungeonLoot.add(new Object[] { stack, chance, min, max });
        ModLoader.report("dungeon loot " + stack + " chance " + chance);
    }
}
