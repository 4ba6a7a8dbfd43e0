package unnamed;

/** Stand-in for the game's cow. */
public class tj extends ba {
    public tj(vq world) {
        super(world);
    }
}
