package unnamed;

/** Stand-in for the game's painting item. */
public class ItemPainting extends Item {
    public ItemPainting(int id) {
        super(id);
    }
}
