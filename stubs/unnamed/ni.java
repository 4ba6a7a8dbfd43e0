package unnamed;

/** Stand-in for the game's mooshroom. */
public class ni extends ba {
    public ni(vq world) {
        super(world);
    }
}
