package unnamed;

/** Stand-in for the game's axis-aligned box. */
public class vi {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    private vi(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = x1;
        minY = y1;
        minZ = z1;
        maxX = x2;
        maxY = y2;
        maxZ = z2;
    }

    public static vi b(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new vi(x1, y1, z1, x2, y2, z2);
    }

    /** Whether the boxes overlap (touching faces don't). */
    public boolean intersects(vi o) {
        return o.maxX > minX && o.minX < maxX && o.maxY > minY && o.minY < maxY && o.maxZ > minZ && o.minZ < maxZ;
    }
}
