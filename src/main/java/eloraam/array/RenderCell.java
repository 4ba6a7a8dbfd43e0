package eloraam.array;

import unnamed.Block;

/** The renderer of the array block's cells, one for each metadata value of the block. */
public class RenderCell
{
    public RenderCell(Block block)
    {
    }
}
