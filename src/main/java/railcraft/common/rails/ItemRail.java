/*
 * Each item carries one EnumRail kind. On use it picks the target cell, checks the stack and the
 * spot, sets the advanced rail block and then attaches and starts the kind's tile.
 */
package railcraft.common.rails;

import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftUtils;

import unnamed.oe;
import unnamed.vq;
import unnamed.ww;
import unnamed.xb;
import unnamed.yq;

/**
 * Places the advanced rail block beside the clicked side with a new tile of its rail kind.
 */
public class ItemRail extends ww {

	private final EnumRail rail;

	public ItemRail(int id, EnumRail rail) {
		super(id);
		this.rail = rail;
		e(rail.getTextureIndex());
	}

	@Override
	public boolean a(yq stack, xb player, vq world, int x, int y, int z, int side) {
		// A non-zero world.a at the clicked cell moves the target one cell off the clicked side,
		// using the RailcraftUtils side helpers.
		if (world.a(x, y, z) != 0) {
			x = RailcraftUtils.getXOnSide(x, side);
			y = RailcraftUtils.getYOnSide(y, side);
			z = RailcraftUtils.getZOnSide(z, side);
		}
		oe block = RailcraftBlocks.getBlockRailAdvanced();
		if (stack.a == 0 || block == null || !block.canPlaceBlockAt(world, x, y, z))
			return false;
		// Metadata stays 0 because the tile holds the kind, and the stack only shrinks when
		// setting the block succeeds.
		if (world.setBlockAndMetadataWithNotify(x, y, z, block.bO, 0)) {
			TileRail tile = rail.getBlockEntity();
			world.a(x, y, z, tile);
			tile.onBlockPlaced(world, x, y, z, side);
			stack.a--;
		}
		return true;
	}
}
