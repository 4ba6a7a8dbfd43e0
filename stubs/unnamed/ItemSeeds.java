package unnamed;

/** Stand-in for the game's seeds: plants the crop on top of its soil block. */
public class ItemSeeds extends Item {
    private final int cropId;
    private final int soilId;

    public ItemSeeds(int id, int cropId, int soilId) {
        super(id);
        this.cropId = cropId;
        this.soilId = soilId;
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
        if (side != 1 || world.getBlockId(x, y, z) != soilId || world.getBlockId(x, y + 1, z) != 0
                || !player.canPlayerEdit(x, y + 1, z)) {
            return false;
        }
        world.setBlockWithNotify(x, y + 1, z, cropId);
        stack.stackSize--;
        return true;
    }
}
