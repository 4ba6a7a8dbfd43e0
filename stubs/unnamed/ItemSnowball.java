package unnamed;

/** Stand-in for the game's snowball item. */
public class ItemSnowball extends Item {
    public ItemSnowball(int id) {
        super(id);
    }
}
