package unnamed;

/** Stand-in for the game's living entity. */
public class aar extends ms {
    public aar(vq world) {
        super(world);
    }
}
