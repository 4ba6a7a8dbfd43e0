package unnamed;

/** Stand-in for the game's tool materials with their uses. */
public enum EnumToolMaterial {
    WOOD(59), STONE(131), IRON(250), DIAMOND(1561), GOLD(32);

    public final int maxUses;

    EnumToolMaterial(int maxUses) {
        this.maxUses = maxUses;
    }
}
