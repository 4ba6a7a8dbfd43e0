package railcraft.common.modules;

import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftPartItems;
import railcraft.common.utility.RollingMachineCraftingManager;

import unnamed.ww;
import unnamed.yq;

/** The optional modules, each switched on or off by the config ("module.name", on by default). */
public class RailcraftModuleManager {

    public enum Module {

        FACTORY
    }

    public static boolean isModuleLoaded(Module module) {
        return RailcraftConfig.getBoolean("module." + module.name().toLowerCase());
    }

    /**
     * Starts the loaded modules: the factory's rolling machine makes the rails, plates and rebar
     * (not with the old recipes, whose parts are the plain ingots).
     */
    public static void loadModules() {
        if (isModuleLoaded(Module.FACTORY) && !RailcraftConfig.useOldRecipes()) {
            RollingMachineCraftingManager rolling = RollingMachineCraftingManager.getInstance();
            rolling.addRecipe(RailcraftPartItems.getRailStandard(6), RailcraftPartItems.getRailStandardRecipe());
            rolling.addRecipe(RailcraftPartItems.getRailGoldPlate(6), RailcraftPartItems.getRailGoldPlateRecipe());
            rolling.addRecipe(RailcraftPartItems.getRailLaminate(3), RailcraftPartItems.getRailLaminateRecipe());
            rolling.addRecipe(RailcraftPartItems.getRebar(4), RailcraftPartItems.getRebarRecipe(new yq(ww.o)));
        }
    }
}
