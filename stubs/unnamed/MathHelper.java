/*
 * These are exact Math calls, unlike the game's table-based sine and cosine.
 */
package unnamed;

/** Stand-in for the game's math helpers. */
public class MathHelper {
    public static float sin(float angle) {
        return (float) Math.sin(angle);
    }

    public static float cos(float angle) {
        return (float) Math.cos(angle);
    }

    public static float abs(float value) {
        return Math.abs(value);
    }

    public static int floor_double(double value) {
        return (int) Math.floor(value);
    }
}
