package unnamed;

/** Stand-in for the game's bed item. */
public class ItemBed extends Item {
    public ItemBed(int id) {
        super(id);
    }
}
