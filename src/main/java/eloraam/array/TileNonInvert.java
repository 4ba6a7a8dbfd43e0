package eloraam.array;

/** The tile entity of a non-inverting cell, the array block's metadata 2. */
public class TileNonInvert extends TileArray
{
}
