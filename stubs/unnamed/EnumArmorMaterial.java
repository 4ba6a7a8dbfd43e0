package unnamed;

/** Stand-in for the game's armour materials. */
public enum EnumArmorMaterial {
    CLOTH, CHAIN, IRON, GOLD, DIAMOND
}
