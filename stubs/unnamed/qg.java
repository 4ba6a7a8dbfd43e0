package unnamed;

/** Stand-in for the game's chicken. */
public class qg extends ba {
    public qg(vq world) {
        super(world);
    }
}
