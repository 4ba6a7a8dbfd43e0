/*
 * Hands each rail hook to the TileRail at the position, which holds the rail kind. With no such
 * tile each hook falls back: the base texture, an answer read from the world, not flexible, slopes
 * allowed, and no effect for a pass or neighbour change. The render type is fixed at construction.
 * getRailTileEntityPacket builds a rail tile's packet from its kind id and the kind's bits.
 */
package railcraft.common.rails;

import forge.ITextureProvider;

import railcraft.common.RailcraftUtils;

import unnamed.Packet230ModLoader;
import unnamed.acy;
import unnamed.aiw;
import unnamed.ajl;
import unnamed.kf;
import unnamed.vq;
import unnamed.xb;

/**
 * The rail block of every advanced rail kind; the kind is its tile, which takes the rail hooks,
 * the textures and the clicks.
 */
public class BlockRailAdvanced extends acy implements ITiledRailBlock, ITextureProvider {

	private final int renderType;

	public BlockRailAdvanced(int id, int texture, int renderType) {
		super(id, texture, false);
		this.renderType = renderType;
	}

	/**
	 * The rail description: rail kind id and the kind's bits after x, y, z.
	 */
	public static Packet230ModLoader getRailTileEntityPacket(TileRail tile, int bits) {
		// The kind goes as its EnumRail ordinal, with the caller's bits alongside.
		return RailcraftUtils.getTileEntityPacket(tile, RailcraftUtils.TILE_ENTITY_ID_RAIL, tile.getRailType().getId(), bits);
	}

	private static TileRail getTile(aiw world, int x, int y, int z) {
		kf tile = world.b(x, y, z);
		return tile instanceof TileRail ? (TileRail) tile : null;
	}

	@Override
	public int getRenderType() {
		return renderType;
	}

	@Override
	public int getBlockTexture(aiw world, int x, int y, int z, int side) {
		TileRail tile = getTile(world, x, y, z);
		return tile == null ? bN : tile.getBlockTexture(world, x, y, z, side);
	}

	@Override
	public int getBasicRailMetadata(aiw world, ajl cart, int x, int y, int z) {
		TileRail tile = getTile(world, x, y, z);
		// Without a tile the answer comes from the world directly.
		return tile == null ? world.e(x, y, z) : tile.getBasicRailMetadata(world, cart, x, y, z);
	}

	@Override
	public boolean isFlexibleRail(vq world, int x, int y, int z) {
		TileRail tile = getTile(world, x, y, z);
		// A rail without a tile is never flexible.
		return tile != null && tile.isFlexibleRail(world, x, y, z);
	}

	@Override
	public boolean canMakeSlopes(vq world, int x, int y, int z) {
		TileRail tile = getTile(world, x, y, z);
		// Slopes stay allowed while no tile is present; only a tile can forbid them.
		return tile == null || tile.canMakeSlopes(world, x, y, z);
	}

	@Override
	public void onMinecartPass(vq world, ajl cart, int x, int y, int z) {
		TileRail tile = getTile(world, x, y, z);
		if (tile != null)
			tile.onMinecartPass(world, cart, x, y, z);
	}

	@Override
	public boolean blockActivated(vq world, int x, int y, int z, xb player) {
		TileRail tile = getTile(world, x, y, z);
		// The click counts as handled only when a tile is present and answers true.
		return tile != null && tile.blockActivated(player);
	}

	@Override
	public void onNeighborBlockChange(vq world, int x, int y, int z, int id) {
		TileRail tile = getTile(world, x, y, z);
		if (tile != null)
			tile.onNeighborBlockChange(world, x, y, z, id);
	}

	@Override
	public String getTextureFile() {
		return "/railcraft/textures/tracks.png";
	}
}
