package unnamed;

/** Stand-in for the core module (a plain class, not a mod of its own): creates the red alloy ingot once. */
public class mod_RedPowerCore {
    private static boolean initialized;

    public static void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        RedPowerBase.itemIngotRed = new Item(6800).setUnlocalizedName("ingotRed");
    }
}
