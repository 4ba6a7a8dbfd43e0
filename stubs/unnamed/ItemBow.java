package unnamed;

/** Stand-in for the game's bow item. */
public class ItemBow extends Item {
    public ItemBow(int id) {
        super(id);
    }
}
