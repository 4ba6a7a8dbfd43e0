package unnamed;

/** Stand-in for the game's math helpers under their short names. */
public class ga {
    public static float a(float f) {
        return (float) Math.sin(f);
    }

    public static int c(double d) {
        return (int) Math.floor(d);
    }

    public static float e(float f) {
        return Math.abs(f);
    }
}
