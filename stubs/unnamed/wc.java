package unnamed;

/** Stand-in for the game's main menu screen. */
public class wc extends ug {
}
