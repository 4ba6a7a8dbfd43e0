package unnamed;

/** Stand-in for the game's minecart model. */
public class abs extends hb {
}
