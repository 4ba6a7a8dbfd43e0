package unnamed;

/** Stand-in for the game's potion item. */
public class ItemPotion extends Item {
    public ItemPotion(int id) {
        super(id);
    }
}
