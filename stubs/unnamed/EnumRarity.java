package unnamed;

/** Stand-in for the game's item rarities. */
public enum EnumRarity {
    common, uncommon, rare, epic
}
