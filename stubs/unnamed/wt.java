package unnamed;

/** Stand-in for the game's wolf. */
public class wt extends ba {
    public wt(vq world) {
        super(world);
    }
}
