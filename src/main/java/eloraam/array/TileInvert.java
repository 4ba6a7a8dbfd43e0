package eloraam.array;

/** The tile entity of an inverting cell, the array block's metadata 1. */
public class TileInvert extends TileArray
{
}
