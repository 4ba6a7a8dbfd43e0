package buildcraft.api;

/** Stand-in for the other mod's liquid API: the sides a liquid comes from; the mod names only the top and none. */
public enum Orientations
{
  YPos, Unknown
}
