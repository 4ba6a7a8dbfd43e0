package unnamed;

/** Stand-in for the game's door block: two halves, metadata 0-3 facing, 4 open, 8 the upper half. */
public class BlockDoor extends Block {
    protected BlockDoor(int id, Material material) {
        super(id, material);
    }

    public static boolean isOpenMetadata(int meta) {
        return (meta & 4) != 0;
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
