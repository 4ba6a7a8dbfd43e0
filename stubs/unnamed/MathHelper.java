package unnamed;

/** Stand-in for the game's math helpers. */
public class MathHelper {
    public static float sin(float f) {
        return (float) Math.sin(f);
    }

    public static float cos(float f) {
        return (float) Math.cos(f);
    }

    public static float abs(float f) {
        return Math.abs(f);
    }

    public static int floor_double(double d) {
        return (int) Math.floor(d);
    }
}
