package unnamed;

/** Stand-in for the game's math helpers under their short names. */
public class ga {
    public static float a(float angle) {
        return (float) Math.sin(angle);
    }

    public static int c(double value) {
        return (int) Math.floor(value);
    }

    public static float e(float value) {
        return Math.abs(value);
    }
}
