package unnamed;

/** Stand-in for the game's shears item. */
public class ItemShears extends Item {
    public ItemShears(int id) {
        super(id);
    }
}
