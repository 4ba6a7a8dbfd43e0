package unnamed;

/** Stand-in for the game's item that places a block (repeater, cake, sugar cane ...). */
public class ItemReed extends Item {
    private final Block block;

    public ItemReed(int id, Block block) {
        super(id);
        this.block = block;
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
        return placeBlock(block, 0, stack, player, world, x, y, z, side);
    }

    /** Places the block with the metadata against the clicked side, facing from the player, and uses one of the stack. */
    static boolean placeBlock(Block block, int meta, ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
        x += EnumFacing.offsetX[side];
        y += EnumFacing.offsetY[side];
        z += EnumFacing.offsetZ[side];
        if (stack.stackSize == 0 || !player.canPlayerEdit(x, y, z) || !block.canPlaceBlockAt(world, x, y, z)) {
            return false;
        }
        if (world.setBlockAndMetadataWithNotify(x, y, z, block.blockID, meta)) {
            block.onBlockPlacedBy(world, x, y, z, player);
            stack.stackSize--;
        }
        return true;
    }
}
