package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Stand-in for the game's block: the block list (with the game's own blocks in their changed form, at
 * their ids) and the default behaviour of every block hook.
 */
public class Block {
    public static final StepSound soundPowderFootstep = new StepSound("stone", 1.0F, 1.0F);
    public static final StepSound soundWoodFootstep = new StepSound("wood", 1.0F, 1.0F);
    public static final StepSound soundMetalFootstep = new StepSound("stone", 1.0F, 1.5F);
    public static final CreativeTabs tabRedstone = new CreativeTabs("redstone");
    public static final Block[] blocksList = new Block[256];

    public static final Block bedrock = new Block(7, 17, Material.rock).setHardness(-1.0F).setUnlocalizedName("bedrock");
    public static final Block waterMoving = new Block(8, 205, Material.water).setHardness(100.0F).setUnlocalizedName("water");
    public static final Block lavaMoving = new Block(10, 237, Material.lava).setHardness(0.0F).setUnlocalizedName("lava");
    public static final Block pistonStickyBase = new PistonBlock(29, 106, true).setUnlocalizedName("pistonStickyBase");
    public static final Block pistonBase = new PistonBlock(33, 107, false).setUnlocalizedName("pistonBase");
    public static final Block pistonHead = new Block(34, 107, Material.piston).setHardness(0.5F).setUnlocalizedName("pistonExtension");
    public static final Block pistonMoving = new BlockPistonMoving(36);
    public static final Block doorWood = new BlockDoor(64, Material.wood).setHardness(3.0F).setUnlocalizedName("doorWood");
    public static final Block redstoneWire = new Block(55, 164, Material.circuits).setHardness(0.0F).setUnlocalizedName("redstoneDust");
    public static final Block crops = new Block(59, 88, Material.plants).setHardness(0.0F).setUnlocalizedName("crops");
    public static final Block tilledField = new Block(60, 87, Material.ground).setHardness(0.6F).setUnlocalizedName("farmland");
    public static final Block reed = new Block(83, 73, Material.plants).setHardness(0.0F).setUnlocalizedName("reeds");
    /** The game's soul sand. */
    public static final Block slowSand = new Block(88, 104, Material.sand).setHardness(0.5F).setUnlocalizedName("hellsand");
    public static final Block cake = new Block(92, 121, Material.cake).setHardness(0.5F).setUnlocalizedName("cake");
    public static final Block redstoneRepeaterIdle = new RedstoneRepeater(93, false).setHardness(0.0F).setUnlocalizedName("diode");
    public static final Block redstoneRepeaterActive = new RedstoneRepeater(94, true).setHardness(0.0F).setUnlocalizedName("diode");
    public static final Block pumpkinStem = new Block(104, 111, Material.plants).setHardness(0.0F).setUnlocalizedName("pumpkinStem");
    public static final Block melonStem = new Block(105, 111, Material.plants).setHardness(0.0F).setUnlocalizedName("pumpkinStem");
    public static final Block netherStalk = new CropBlock(115).setUnlocalizedName("netherStalk");
    public static final Block brewingStand = new Block(117, 157, Material.iron).setHardness(0.5F).setUnlocalizedName("brewingStand");
    public static final Block cauldron = new Block(118, 154, Material.iron).setHardness(2.0F).setUnlocalizedName("cauldron");

    static {
        // the item of each block that a player places with its own block item
        new ItemBlock(pistonStickyBase.blockID - 256);
        new ItemBlock(pistonBase.blockID - 256);
    }

    public final int blockID;
    /** The same as blockID: the game's code reads both names. */
    public final int id;
    public int blockIndexInTexture;
    public final Material blockMaterial;
    public StepSound stepSound = soundPowderFootstep;
    public double minX, minY, minZ, maxX, maxY, maxZ;
    protected float blockHardness;
    protected boolean tickRandomly;
    protected boolean statsEnabled = true;
    private CreativeTabs creativeTab;
    private String unlocalizedName;

    protected Block(int id, Material material) {
        this.blockID = id;
        this.id = id;
        this.blockMaterial = material;
        // Overwrites any block already at the id, whereas the game's constructor throws when the
        // slot is taken.
        blocksList[id] = this;
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    protected Block(int id, int texture, Material material) {
        this(id, material);
        this.blockIndexInTexture = texture;
    }

    /** Runs after a block's setters; here it has nothing more to set up. */
    public Block init() {
        return this;
    }

    public Block setHardness(float hardness) {
        // Sets only the hardness, whereas the game's setter also raises the blast resistance to at
        // least five times the hardness.
        this.blockHardness = hardness;
        return this;
    }

    public float getBlockHardness() {
        return blockHardness;
    }

    public Block setStepSound(StepSound sound) {
        this.stepSound = sound;
        return this;
    }

    public Block disableStats() {
        this.statsEnabled = false;
        return this;
    }

    public Block setUnlocalizedName(String name) {
        this.unlocalizedName = "tile." + name;
        return this;
    }

    public String getUnlocalizedName() {
        return unlocalizedName;
    }

    public Block setCreativeTab(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    protected Block setTickRandomly(boolean random) {
        this.tickRandomly = random;
        return this;
    }

    public final void setBlockBounds(float x0, float y0, float z0, float x1, float y1, float z1) {
        minX = x0;
        minY = y0;
        minZ = z0;
        maxX = x1;
        maxY = y1;
        maxZ = z1;
    }

    public void setBlockBoundsForItemRender() {
    }

    public void setBlockBoundsBasedOnState(IBlockAccess access, int x, int y, int z) {
    }

    /** Adds this block's box at the position when it meets the given box. */
    public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB box, ArrayList list) {
        AxisAlignedBB own = new AxisAlignedBB(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
        if (box == null || own.intersectsWith(box)) {
            list.add(own);
        }
    }

    public int getIcon(int side, int meta) {
        return blockIndexInTexture;
    }

    public int getTextureForSide(int side) {
        return getIcon(side, 0);
    }

    public int getRenderType() {
        return 0;
    }

    public boolean isOpaqueCube() {
        return true;
    }

    public boolean renderAsNormalBlock() {
        return true;
    }

    /** 0 pushed and pulled, 1 broken when pushed, 2 never moved. */
    public int getMobilityFlag() {
        return blockMaterial.getMaterialMobility();
    }

    public boolean hasTileEntity(int meta) {
        return false;
    }

    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        // Only air may be replaced here, whereas the game also places over blocks whose material
        // is replaceable.
        return world.getBlockId(x, y, z) == 0;
    }

    public boolean canBlockStay(World world, int x, int y, int z) {
        return true;
    }

    public void onBlockAdded(World world, int x, int y, int z) {
    }

    /** Called when the block at the position is replaced; the last argument is its old metadata. */
    public void breakBlock(World world, int x, int y, int z, int meta) {
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer) {
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player) {
        return false;
    }

    public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {
    }

    public void updateTick(World world, int x, int y, int z, Random random) {
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
    }

    public void triggerEvent(World world, int x, int y, int z, int eventId, int eventParam) {
    }

    public boolean canProvidePower() {
        return false;
    }

    public boolean isPoweringTo(IBlockAccess access, int x, int y, int z, int side) {
        return false;
    }

    public boolean isProvidingWeakPower(IBlockAccess access, int x, int y, int z, int side) {
        return false;
    }

    public boolean isProvidingStrongPower(World world, int x, int y, int z, int side) {
        return false;
    }

    /** The share of the block broken per tick of digging: instant at hardness 0, never below 0. */
    public float blockStrength(World world, EntityPlayer player, int x, int y, int z) {
        // Ignores the player and the held tool, whereas the game scales by the tool's strength and
        // divides by 100 instead of 30 when the block cannot be harvested; for example, hardness
        // 0.5 gives 1 / 0.5 / 30 ≈ 0.067 per tick here, so 15 ticks.
        return blockHardness < 0.0F ? 0.0F : 1.0F / blockHardness / 30.0F;
    }

    public int getItemDropped(int meta, Random random, int fortune) {
        return blockID;
    }

    public int quantityDroppedBase(Random random) {
        return 1;
    }

    public int damageDropped(int meta) {
        return 0;
    }

    public ArrayList getBlockDropped(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList drops = new ArrayList();
        int count = quantityDroppedBase(world.rand);
        for (int i = 0; i < count; i++) {
            int itemId = getItemDropped(meta, world.rand, fortune);
            if (itemId > 0) {
                drops.add(new ItemStack(itemId, 1, damageDropped(meta)));
            }
        }
        return drops;
    }

    /** Drops what the block gives into the world, which keeps the drops. */
    public void dropBlockAsItem(World world, int x, int y, int z, int meta, int fortune) {
        if (!world.isRemote) {
            for (Object stack : getBlockDropped(world, x, y, z, meta, fortune)) {
                world.dropItem(x, y, z, (ItemStack) stack);
            }
        }
    }
}
