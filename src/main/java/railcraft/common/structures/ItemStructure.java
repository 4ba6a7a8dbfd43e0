/*
 * Each item carries one EnumStructure kind. On use it picks the target cell, checks the stack and
 * the spot, and sets the structure block with the kind's id as metadata. It then runs the block's
 * placement hook.
 */
package railcraft.common.structures;

import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftUtils;

import unnamed.oe;
import unnamed.vq;
import unnamed.ww;
import unnamed.xb;
import unnamed.yq;

/**
 * Places the structure block with its kind's metadata beside the clicked side.
 */
public class ItemStructure extends ww {

    private final EnumStructure structure;

    public ItemStructure(int id, EnumStructure structure) {
        super(id);
        this.structure = structure;
    }

    @Override
    public boolean a(yq stack, xb player, vq world, int x, int y, int z, int side) {
        if (world.a(x, y, z) != 0) {
            x = RailcraftUtils.getXOnSide(x, side);
            y = RailcraftUtils.getYOnSide(y, side);
            z = RailcraftUtils.getZOnSide(z, side);
        }
        oe block = RailcraftBlocks.getBlockStructure();
        if (stack.a == 0 || block == null || !block.canPlaceBlockAt(world, x, y, z))
            return false;
        if (world.setBlockAndMetadataWithNotify(x, y, z, block.bO, structure.getId())) {
            // This runs after the block is set, so BlockStructure can find the kind's tile there
            // and hand it the placer to take its facing from.
            block.onBlockPlacedBy(world, x, y, z, player);
            stack.a--;
        }
        return true;
    }
}
