package railcraft.common;

/** A block position in a dimension. */
public class PositionRC {

    public final int dimension;
    public final int x, y, z;

    public PositionRC(int dimension, int x, int y, int z) {
        this.dimension = dimension;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
