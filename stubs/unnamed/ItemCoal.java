package unnamed;

/** Stand-in for the game's coal item. */
public class ItemCoal extends Item {
    public ItemCoal(int id) {
        super(id);
    }
}
