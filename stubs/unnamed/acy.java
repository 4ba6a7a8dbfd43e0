package unnamed;

/** Stand-in for the game's rail block: which ids and positions are rails, and the rail hooks the minecart asks. */
public class acy extends oe {
    protected acy(int id, int texture, boolean powered) {
        super(id, texture, aan.circuits);
        a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    /** Whether the block id is a rail. */
    public static boolean e(int id) {
        return id > 0 && id < m.length && m[id] instanceof acy;
    }

    public static boolean h(vq world, int x, int y, int z) {
        return e(world.a(x, y, z));
    }

    public boolean isFlexibleRail(vq world, int x, int y, int z) {
        return true;
    }

    public boolean canMakeSlopes(vq world, int x, int y, int z) {
        return true;
    }

    /** The rail shape a cart follows (0-9). */
    public int getBasicRailMetadata(aiw world, ajl cart, int x, int y, int z) {
        return world.e(x, y, z);
    }

    public void onMinecartPass(vq world, ajl cart, int x, int y, int z) {
    }
}
