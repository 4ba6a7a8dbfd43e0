package unnamed;

/** Stand-in for the logic module's items, set by its initialize(). */
public class RedPowerLogic {
    public static Item itemParts;
    public static ItemStack itemWafer;
    public static ItemStack itemCathode;
}
