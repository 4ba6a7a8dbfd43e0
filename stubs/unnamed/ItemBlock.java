package unnamed;

/** Stand-in for the game's block item: it places its block, with the metadata its damage gives, where it is used. */
public class ItemBlock extends Item {
    private final int blockID;

    public ItemBlock(int id) {
        super(id);
        this.blockID = id + 256;
    }

    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) {
        return ItemReed.placeBlock(Block.blocksList[blockID], getMetadata(stack.getItemDamage()), stack, player, world, x, y, z, side);
    }

    /** The metadata a placed block gets for the stack's damage. */
    public int getMetadata(int damage) {
        return 0;
    }
}
