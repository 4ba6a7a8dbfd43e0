package unnamed;

/** Stand-in for the game's moving-block cell, which holds a TileEntityPiston while a piston moves. */
public class BlockPistonMoving extends Block {
    public BlockPistonMoving(int id) {
        super(id, Material.piston);
        setHardness(-1.0F);
        setUnlocalizedName("pistonMoving");
    }

    public static TileEntity getTileEntity(int id, int meta, int orientation, boolean extending, boolean renderHead) {
        return new TileEntityPiston(id, meta, orientation, extending);
    }

    @Override
    public boolean hasTileEntity(int meta) {
        return true;
    }

    @Override
    public int getItemDropped(int meta, java.util.Random random, int fortune) {
        return 0;
    }
}
