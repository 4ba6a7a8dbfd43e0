package railcraft.common;

/** A block position in a dimension. */
public class PositionRC {

    public final int dimension;
    public final int i, j, k;

    public PositionRC(int dimension, int i, int j, int k) {
        this.dimension = dimension;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
