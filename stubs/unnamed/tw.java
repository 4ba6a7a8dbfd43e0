package unnamed;

/** Stand-in for the game's item of a block: placing it puts the block beside the clicked side. */
public class tw extends ww {
    private final int blockId;

    public tw(int id) {
        super(id);
        blockId = id + 256;
    }

    public boolean a(yq stack, xb player, vq world, int x, int y, int z, int side) {
        if (world.a(x, y, z) != 0) {
            x += vq.SIDES[side][0];
            y += vq.SIDES[side][1];
            z += vq.SIDES[side][2];
        }
        oe block = oe.m[blockId];
        // Unlike the game's item, this skips the check for entities standing where the block would
        // go.
        if (stack.a == 0 || block == null || !block.canPlaceBlockAt(world, x, y, z)) {
            return false;
        }
        if (world.setBlockAndMetadataWithNotify(x, y, z, blockId, getMetadata(stack.i()))) {
            block.onBlockPlaced(world, x, y, z, side);
            block.onBlockPlacedBy(world, x, y, z, player);
            stack.a--;
        }
        return true;
    }

    public int b(int damage) {
        return oe.m[blockId].bN;
    }
}
