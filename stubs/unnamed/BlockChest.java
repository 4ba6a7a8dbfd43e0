package unnamed;

/** Stand-in for the game's chest block: a chest tile (gq) at every position. */
public class BlockChest extends oe {
    public BlockChest(int id) {
        super(id, 26, aan.d);
    }

    public boolean hasTileEntity(int meta) {
        return true;
    }

    public kf getBlockEntity(int meta) {
        return new gq();
    }
}
