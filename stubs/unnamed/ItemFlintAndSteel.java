package unnamed;

/** Stand-in for the game's flint and steel item. */
public class ItemFlintAndSteel extends Item {
    public ItemFlintAndSteel(int id) {
        super(id);
    }
}
