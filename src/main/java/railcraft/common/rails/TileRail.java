package railcraft.common.rails;

import railcraft.common.ICrowbarTarget;
import railcraft.common.TileEntityRC;

import unnamed.aiw;
import unnamed.ajl;
import unnamed.vq;
import unnamed.xb;
import unnamed.zu;

/**
 * Tile of an advanced rail: its kind, and the rail hooks the block hands to it.
 */
public abstract class TileRail extends TileEntityRC implements ICrowbarTarget {

	private final EnumRail railType;

	protected TileRail(EnumRail railType) {
		this.railType = railType;
	}

	public EnumRail getRailType() {
		return railType;
	}

	public int getBlockTexture(aiw world, int x, int y, int z, int side) {
		return railType.getTextureIndex();
	}

	public int getBasicRailMetadata(aiw world, ajl cart, int x, int y, int z) {
		return world.e(x, y, z);
	}

	public boolean canUpdate() {
		return false;
	}

	public boolean blockActivated(xb player) {
		return false;
	}

	@Override
	public boolean onCrowbarClick(vq world, int x, int y, int z, int side, xb player) {
		return false;
	}

	public void onBlockPlaced(vq world, int x, int y, int z, int side) {
	}

	public void onNeighborBlockChange(vq world, int x, int y, int z, int id) {
	}

	public boolean isFlexibleRail(vq world, int x, int y, int z) {
		return false;
	}

	public boolean canMakeSlopes(vq world, int x, int y, int z) {
		return true;
	}

	public void onMinecartPass(vq world, ajl cart, int x, int y, int z) {
	}

	/**
	 * The one value a rail kind sends in its description.
	 */
	protected int getPacketBits() {
		return 0;
	}

	protected void readPacketBits(int bits) {
	}

	@Override
	public zu getDescriptionPacket() {
		return BlockRailAdvanced.getRailTileEntityPacket(this, getPacketBits());
	}

	/**
	 * Builds the tile of the rail kind in data[0] from a description; the switch reads its own bits.
	 */
	public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] data, float[] floats, String[] strings) {
		EnumRail r = EnumRail.fromId(data[0]);
		if (r == EnumRail.SWITCH) {
			TileRailSwitch.handleTileEntityPacket(world, x, y, z, data, floats, strings);
			return;
		}
		TileRail tile = r.getBlockEntity();
		tile.readPacketBits(data[1]);
		tile.needsUpdate = false;
		world.a(x, y, z, tile);
		world.j(x, y, z);
	}
}
