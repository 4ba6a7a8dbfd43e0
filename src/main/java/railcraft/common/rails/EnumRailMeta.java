package railcraft.common.rails;

/**
 * Rail metadata by the way the track runs: straight along z or x, or a corner joining two sides.
 */
public enum EnumRailMeta {

	NORTH_SOUTH(0), EAST_WEST(1), EAST_SOUTH_CORNER(6), WEST_SOUTH_CORNER(7), WEST_NORTH_CORNER(8), EAST_NORTH_CORNER(9);
	private final int value;

	private EnumRailMeta(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
