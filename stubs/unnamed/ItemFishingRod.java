package unnamed;

/** Stand-in for the game's fishing rod item. */
public class ItemFishingRod extends Item {
    public ItemFishingRod(int id) {
        super(id);
    }
}
