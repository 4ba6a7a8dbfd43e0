package unnamed;

/** Stand-in for the game's bucket: empty (0) or holding the liquid block id. */
public class ItemBucket extends Item {
    public final int isFull;

    public ItemBucket(int id, int liquidId) {
        super(id);
        this.isFull = liquidId;
        setMaxStackSize(1);
    }
}
