package unnamed;

/** Stand-in for the game's side table: 0 down, 1 up, 2 north (-z), 3 south, 4 west (-x), 5 east. */
public class EnumFacing {
    public static final int[] oppositeSides = { 1, 0, 3, 2, 5, 4 };
    public static final int[] offsetX = { 0, 0, 0, 0, -1, 1 };
    public static final int[] offsetY = { -1, 1, 0, 0, 0, 0 };
    public static final int[] offsetZ = { 0, 0, -1, 1, 0, 0 };
}
