package unnamed;

/** Stand-in for the game's read access to blocks by position. */
public interface IBlockAccess {

    int getBlockMetadata(int x, int y, int z);

}
