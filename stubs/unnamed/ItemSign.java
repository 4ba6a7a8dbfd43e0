package unnamed;

/** Stand-in for the game's sign item. */
public class ItemSign extends Item {
    public ItemSign(int id) {
        super(id);
    }
}
