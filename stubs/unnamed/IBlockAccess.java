package unnamed;

/** Stand-in for the game's read access to blocks by position. */
public interface IBlockAccess {
    int getBlockId(int x, int y, int z);

    int getBlockMetadata(int x, int y, int z);

    TileEntity getBlockTileEntity(int x, int y, int z);
}
