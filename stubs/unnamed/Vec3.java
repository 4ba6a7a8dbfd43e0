/*
 * An immutable 3D vector; adding returns a new one.
 */
package unnamed;

/** Stand-in for the game's vector. */
public class Vec3 {
    public final double xCoord, yCoord, zCoord;

    private Vec3(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    public static Vec3 createVector(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    public Vec3 addVector(double x, double y, double z) {
        return new Vec3(xCoord + x, yCoord + y, zCoord + z);
    }
}
