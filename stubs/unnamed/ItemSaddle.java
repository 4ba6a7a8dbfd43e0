package unnamed;

/** Stand-in for the game's saddle item. */
public class ItemSaddle extends Item {
    public ItemSaddle(int id) {
        super(id);
    }
}
