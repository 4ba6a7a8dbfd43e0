package unnamed;

/** Stand-in for the game's bucket: empty (0) or holding the liquid block id. */
public class ItemBucket extends Item {
    public final int liquidId;

    public ItemBucket(int id, int liquidId) {
        super(id);
        this.liquidId = liquidId;
        setMaxStackSize(1);
    }
}
