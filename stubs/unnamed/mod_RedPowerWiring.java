package unnamed;

import eloraam.core.Config;

/** Stand-in for the wiring module (a plain class, not a mod of its own): creates the microblock once. */
public class mod_RedPowerWiring {
    private static boolean initialized;

    public static void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        RedPowerBase.blockMicro = new Block(Config.getBlockID("blocks.base.microblock.id"), Material.circuits)
                .setUnlocalizedName("rpwire");
        ModLoader.RegisterBlock(RedPowerBase.blockMicro);
    }
}
