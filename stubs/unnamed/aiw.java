package unnamed;

/** Stand-in for the game's read access to blocks by position, under its short names. */
public interface aiw {
    /** The block id. */
    int a(int x, int y, int z);

    /** The tile entity, or null. */
    kf b(int x, int y, int z);

    /** The metadata. */
    int e(int x, int y, int z);
}
