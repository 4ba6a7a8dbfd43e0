package unnamed;

/** Stand-in for the game's armour piece: its material, render index and slot. */
public class ItemArmor extends Item {
    public final EnumArmorMaterial material;
    public final int renderIndex;
    public final int armorType;

    public ItemArmor(int id, EnumArmorMaterial material, int renderIndex, int armorType) {
        super(id);
        this.material = material;
        this.renderIndex = renderIndex;
        this.armorType = armorType;
        setMaxStackSize(1);
    }
}
