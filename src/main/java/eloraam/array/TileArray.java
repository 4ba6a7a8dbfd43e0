package eloraam.array;

import unnamed.TileEntity;

/** The tile entity of an array cell, the array block's metadata 0. */
public class TileArray extends TileEntity
{
}
