package unnamed;

/** Stand-in for the game's world under its short names. */
public class vq {
}
