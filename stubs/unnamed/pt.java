package unnamed;

/** Stand-in for the game's pig. */
public class pt extends ba {
    public pt(vq world) {
        super(world);
    }
}
