package buildcraft.api;

/** The six sides in the game's side order, then Unknown. */
public enum Orientations {

    YNeg, YPos, ZNeg, ZPos, XNeg, XPos, Unknown
}
