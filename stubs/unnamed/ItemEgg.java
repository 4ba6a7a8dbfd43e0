package unnamed;

/** Stand-in for the game's egg item. */
public class ItemEgg extends Item {
    public ItemEgg(int id) {
        super(id);
    }
}
