package unnamed;

import java.util.Random;

/** Stand-in for the game's plant block: it stands only on the blocks it may grow on, else drops. */
public class BlockFlower extends Block {
    protected BlockFlower(int id, int texture) {
        super(id, texture, Material.plants);
    }

    protected boolean canPlaceOnBlock(int id) {
        // Only farmland here, whereas the game's plant also grows on grass and dirt.
        return id == Block.tilledField.blockID;
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        return super.canPlaceBlockAt(world, x, y, z) && canPlaceOnBlock(world.getBlockId(x, y - 1, z));
    }

    @Override
    public boolean canBlockStay(World world, int x, int y, int z) {
        // Light is not checked, unlike the game, which needs enough light or open sky.
        return canPlaceOnBlock(world.getBlockId(x, y - 1, z));
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
        checkFlowerChange(world, x, y, z);
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        checkFlowerChange(world, x, y, z);
    }

    protected final void checkFlowerChange(World world, int x, int y, int z) {
        if (!canBlockStay(world, x, y, z)) {
            dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockWithNotify(x, y, z, 0);
        }
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock() {
        return false;
    }
}
