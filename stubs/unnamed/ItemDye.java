package unnamed;

/** Stand-in for the game's dye item. */
public class ItemDye extends Item {
    public ItemDye(int id) {
        super(id);
    }
}
