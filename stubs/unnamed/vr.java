package unnamed;

/** Stand-in for the game's hostile mob. */
public class vr extends aar {
    public vr(vq world) {
        super(world);
    }
}
