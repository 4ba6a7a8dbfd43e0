package unnamed;

import java.util.Random;

/**
 * Stand-in for the game's block under its short names: the block list m, id bO, texture bN,
 * material cb, and the hooks the world calls (readable names: they are only overridden).
 */
public class oe {
    public static final oe[] m = new oe[256];
    public static final oe A = new oe(6, 15, aan.plants).a("sapling");
    public static final oe O = new oe(20, 49, aan.glass).a("glass");
    public static final oe am = new oe(44, 6, aan.rock).a("stoneSlab");
    public static final oe ao = new oe(46, 8, aan.tnt).a("tnt");
    public static final oe aw = new BlockChest(54).a("chest");
    /**
     * A plain block in this stub, so it never gives power, while the game's redstone dust is a
     * wire that carries and gives power.
     */
    public static final oe ax = new oe(55, 164, aan.circuits).a("redstoneDust");
    public static final oe aD = new oe(61, 45, aan.rock).a("furnace");
    public final int bO;
    public int bN;
    public final aan cb;
    public double minX, minY, minZ, maxX = 1, maxY = 1, maxZ = 1;
    private String name;

    protected oe(int id, aan material) {
        if (m[id] != null) {
            throw new IllegalArgumentException("Slot " + id + " is already occupied by " + m[id] + " when adding " + this);
        }
        bO = id;
        cb = material;
        m[id] = this;
    }

    protected oe(int id, int texture, aan material) {
        this(id, material);
        bN = texture;
    }

    /** Sets the name key. */
    public oe a(String name) {
        this.name = "tile." + name;
        return this;
    }

    /** Sets the bounds. */
    public void a(float x1, float y1, float z1, float x2, float y2, float z2) {
        minX = x1;
        minY = y1;
        minZ = z1;
        maxX = x2;
        maxY = y2;
        maxZ = z2;
    }

    public int getBlockTextureFromSideAndMetadata(int side, int meta) {
        return bN;
    }

    public int getBlockTexture(aiw world, int x, int y, int z, int side) {
        return getBlockTextureFromSideAndMetadata(side, world.e(x, y, z));
    }

    public int getRenderType() {
        return 0;
    }

    public boolean hasTileEntity(int meta) {
        return false;
    }

    public kf getBlockEntity(int meta) {
        return null;
    }

    /**
     * Accepts only an empty position in this stub, while the game's block also lets replaceable
     * blocks such as water be built over.
     */
    public boolean canPlaceBlockAt(vq world, int x, int y, int z) {
        return world.a(x, y, z) == 0;
    }

    public void onBlockRemoval(vq world, int x, int y, int z) {
    }

    public void onBlockPlaced(vq world, int x, int y, int z, int side) {
    }

    public void onBlockPlacedBy(vq world, int x, int y, int z, aar placer) {
    }

    public void onNeighborBlockChange(vq world, int x, int y, int z, int id) {
    }

    public boolean blockActivated(vq world, int x, int y, int z, xb player) {
        return false;
    }

    public void randomDisplayTick(vq world, int x, int y, int z, Random random) {
    }

    public boolean canProvidePower() {
        return false;
    }

    /** Weak power out of the block into the side's neighbour. */
    public boolean isPoweringTo(aiw world, int x, int y, int z, int side) {
        return false;
    }

    /** Strong power, which passes through the neighbour. */
    public boolean isIndirectlyPoweringTo(vq world, int x, int y, int z, int side) {
        return false;
    }

    public int getLightValue(aiw world, int x, int y, int z) {
        return 0;
    }

    public int damageDropped(int meta) {
        return 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + bO + (name == null ? "" : " " + name);
    }
}
