/*
 * Is one block whose metadata selects a Detector kind: getBlockEntity makes that kind's tile, and
 * the other methods find the tile at the position and ask it. Power follows the tile's powered
 * flag: direct power on every side, indirect power toward one side only. Texture and drop follow
 * the metadata, so the dropped item keeps its kind.
 */
package railcraft.common.detector;

import forge.ITextureProvider;

import railcraft.common.RailcraftUtils;

import unnamed.aan;
import unnamed.aiw;
import unnamed.kf;
import unnamed.oe;
import unnamed.vq;
import unnamed.xb;

/**
 * One block for every detector kind, the kind in its metadata. It powers every side while its tile
 * sees a matching cart, strongly toward the side the tile faces.
 */
public class BlockDetector extends oe implements ITextureProvider {

	/** The kinds, by metadata; ADVANCED, TANK and ANIMAL have their own tiles. */
	public enum Detector {

		ANY, EMPTY, MOB, POWERED, PLAYER, EXPLOSIVE, ANIMAL, TANK, ADVANCED, ENERGY, STORAGE, GROWTH;

		public int getMeta() {
			return ordinal();
		}

		public static Detector fromMeta(int meta) {
			// Metadata past the last kind falls back to ANY, so a bad value still gives a tile and
			// a texture.
			return meta >= 0 && meta < values().length ? values()[meta] : ANY;
		}
	}

	public BlockDetector(int id) {
		super(id, 16, aan.rock);
	}

	/**
	 * Null when the position holds no TileDetector; each caller then answers false.
	 */
	private static TileDetector tile(aiw world, int x, int y, int z) {
		kf tile = world.b(x, y, z);
		return tile instanceof TileDetector ? (TileDetector) tile : null;
	}

	@Override
	public boolean hasTileEntity(int meta) {
		return true;
	}

	@Override
	public kf getBlockEntity(int meta) {
		switch (Detector.fromMeta(meta)) {
			case ADVANCED:
				return new TileDetectorAdvanced();
			case TANK:
				return new TileDetectorTank();
			case ANIMAL:
				return new TileDetectorAnimal();
			default:
				return new TileDetector();
		}
	}

	@Override
	public int getBlockTextureFromSideAndMetadata(int side, int meta) {
		// bN plus the kind's ordinal, so an out-of-range metadata gets ANY's texture.
		return bN + Detector.fromMeta(meta).getMeta();
	}

	@Override
	public boolean blockActivated(vq world, int x, int y, int z, xb player) {
		TileDetector t = tile(world, x, y, z);
		return t != null && t.blockActivated(player);
	}

	@Override
	public boolean canProvidePower() {
		return true;
	}

	@Override
	public boolean isPoweringTo(aiw world, int x, int y, int z, int side) {
		TileDetector t = tile(world, x, y, z);
		return t != null && t.powered;
	}

	@Override
	public boolean isIndirectlyPoweringTo(vq world, int x, int y, int z, int side) {
		TileDetector t = tile(world, x, y, z);
		// The asked side is flipped and compared with the tile's direction, so only one side gives
		// this power.
		return t != null && t.powered && RailcraftUtils.getOppositeSide(side) == t.direction;
	}

	@Override
	public int damageDropped(int meta) {
		return meta;
	}

	@Override
	public String getTextureFile() {
		return "/railcraft/textures/railcraft.png";
	}
}
