package unnamed;

/** Stand-in for the game's shovel. */
public class ItemSpade extends ItemTool {
    public ItemSpade(int id, EnumToolMaterial material) {
        super(id, material);
    }
}
