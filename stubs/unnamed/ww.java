package unnamed;

/**
 * Stand-in for the game's item under its short names: the item list e, id bO (256 + the
 * constructor's number), and the game's items the mods use.
 */
public class ww {
    public static final ww[] e = new ww[32000];
    public static final ww m = new ww(7).e(7).a("coal");
    public static final ww o = new ww(9).e(23).a("ingotIron");
    public static final ww p = new ww(10).e(39).a("ingotGold");
    public static final ww D = new ww(24).e(53).a("stick");
    public static final ww aw = new ww(69).e(74).a("bucket").d(16);
    public static final ww ax = new ww(70).e(75).a("bucketWater").d(1);
    public static final ww ay = new ww(71).e(76).a("bucketLava").d(1);
    public static final ww minecartEmpty = new aeo(72, 0).e(135).a("minecart");
    public static final ww aC = new ww(75).e(56).a("redstone");
    public static final ww minecartCrate = new aeo(86, 1).e(151).a("minecartChest");
    public static final ww minecartPowered = new aeo(87, 2).e(167).a("minecartFurnace");
    public static final ww aW = new ww(95).e(78).a("dyePowder").b(true);
    public static final ww bo = new ww(113).e(140).a("blazeRod");
    public final int bO;
    protected int iconIndex;
    protected int maxStackSize = 64;
    protected boolean hasSubtypes;
    private String name;

    public ww(int id) {
        bO = 256 + id;
        if (e[bO] != null) {
            System.out.println("CONFLICT @ " + id + " item slot already occupied by " + e[bO] + " while adding " + this);
        }
        e[bO] = this;
    }

    /** Sets the icon. */
    public ww e(int icon) {
        iconIndex = icon;
        return this;
    }

    /** Sets the name key. */
    public ww a(String name) {
        this.name = "item." + name;
        return this;
    }

    /** Sets the stack size. */
    public ww d(int size) {
        maxStackSize = size;
        return this;
    }

    /** Sets whether damage tells kinds apart. */
    public ww b(boolean subtypes) {
        hasSubtypes = subtypes;
        return this;
    }

    public int getItemStackLimit() {
        return maxStackSize;
    }

    /** The icon for a damage value. */
    public int b(int damage) {
        return iconIndex;
    }

    /** The metadata a placed block of this item gets for the damage. */
    public int getMetadata(int damage) {
        return 0;
    }

    /** Used on a block side; true if something happened. */
    public boolean a(yq stack, xb player, vq world, int x, int y, int z, int side) {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + bO + (name == null ? "" : " " + name);
    }
}
