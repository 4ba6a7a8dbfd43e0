package unnamed;

/** Stand-in for the game's glass bottle item. */
public class ItemGlassBottle extends Item {
    public ItemGlassBottle(int id) {
        super(id);
    }
}
