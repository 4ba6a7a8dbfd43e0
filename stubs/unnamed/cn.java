package unnamed;

/** Stand-in for the game's sheep. */
public class cn extends ba {
    public cn(vq world) {
        super(world);
    }
}
