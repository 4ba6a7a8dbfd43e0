package unnamed;

/** Stand-in for the game's spawn egg item. */
public class ItemMonsterPlacer extends Item {
    public ItemMonsterPlacer(int id) {
        super(id);
    }
}
