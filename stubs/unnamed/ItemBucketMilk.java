package unnamed;

/** Stand-in for the game's milk bucket item. */
public class ItemBucketMilk extends Item {
    public ItemBucketMilk(int id) {
        super(id);
    }
}
