package unnamed;

/** Stand-in for the game's item use actions. */
public enum EnumAction {
    none, eat, drink, block, bow
}
