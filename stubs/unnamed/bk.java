package unnamed;

/** Stand-in for the game's vector: a, b, c. */
public class bk {
    public final double a, b, c;

    public bk(double x, double y, double z) {
        a = x;
        b = y;
        c = z;
    }

    public bk c(double x, double y, double z) {
        return new bk(a + x, b + y, c + z);
    }

    public double d() {
        return Math.sqrt(a * a + b * b + c * c);
    }

    /** The unit vector (a zero vector stays zero). */
    public bk c() {
        double length = d();
        return length < 1.0E-4 ? new bk(0, 0, 0) : new bk(a / length, b / length, c / length);
    }
}
