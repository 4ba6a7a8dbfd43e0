package unnamed;

/** Stand-in for the base module's shared blocks and items, set by the core and wiring modules. */
public class RedPowerBase {
    public static Block blockMicro;
    public static Item itemIngotRed;
}
