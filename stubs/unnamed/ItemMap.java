package unnamed;

/** Stand-in for the game's map item. */
public class ItemMap extends Item {
    public ItemMap(int id) {
        super(id);
    }
}
