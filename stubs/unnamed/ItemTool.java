package unnamed;

/** Stand-in for the game's tools and weapons: made of a material that sets their uses. */
public class ItemTool extends Item {
    public final EnumToolMaterial toolMaterial;

    public ItemTool(int id, EnumToolMaterial material) {
        super(id);
        this.toolMaterial = material;
        setMaxStackSize(1);
        setMaxDamage(material.maxUses);
    }
}
