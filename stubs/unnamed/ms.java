package unnamed;

/** Stand-in for the game's entity under its short names: entity id f, world k. */
public class ms {
    private static int nextId;
    public int f = nextId++;
    public vq k;

    public ms(vq world) {
        k = world;
    }
}
