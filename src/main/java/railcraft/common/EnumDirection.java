package railcraft.common;

/**
 * The six sides in the game's side order: the value is the side number (0 y-1, 1 y+1, 2 z-1, 3 z+1,
 * 4 x-1, 5 x+1), as saved and sent.
 */
public enum EnumDirection {

    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public byte getValue() {
        return (byte) ordinal();
    }

    /** The direction with this side number; null for a number that is no side. */
    public static EnumDirection fromValue(int value) {
        if (value < 0 || value >= values().length) {
            return null;
        }
        return values()[value];
    }
}
