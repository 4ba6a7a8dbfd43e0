package unnamed;

/** Stand-in for the game's boat item. */
public class ItemBoat extends Item {
    public ItemBoat(int id) {
        super(id);
    }
}
