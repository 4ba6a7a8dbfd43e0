package unnamed;

/** Stand-in for the game's potion effects that food gives, by their ids. */
public class Potion {
    public static final Potion regeneration = new Potion(10);
    public static final Potion hunger = new Potion(17);
    public static final Potion poison = new Potion(19);

    public final int id;

    private Potion(int id) {
        this.id = id;
    }
}
