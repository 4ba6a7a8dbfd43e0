package unnamed;

/** Stand-in for the logic module (a plain class, not a mod of its own): creates its parts item once. */
public class mod_RedPowerLogic {
    private static boolean initialized;

    public static void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        RedPowerLogic.itemParts = new Item(6801).setHasSubtypes().setUnlocalizedName("rplogicparts");
        RedPowerLogic.itemWafer = new ItemStack(RedPowerLogic.itemParts, 1, 0);
        RedPowerLogic.itemCathode = new ItemStack(RedPowerLogic.itemParts, 1, 1);
    }
}
