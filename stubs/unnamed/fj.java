package unnamed;

/** Stand-in for the game's dropped item entity. */
public class fj extends ms {
    public yq item;

    public fj(vq world, double x, double y, double z, yq item) {
        super(world);
        width = height = 0.25F;
        d(x, y, z);
        this.item = item;
    }
}
