package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's block renderer: each block drawn is recorded with its bounds. */
public class uc {
    public final List<String> drawn = new ArrayList<>();

    /** Draws the block as an item. */
    public void a(oe block, int meta, float brightness) {
        drawn.add(block.bO + ":" + meta + " " + bounds(block));
    }

    /** Draws the block in the world as a plain cube with its bounds. */
    public boolean o(oe block, int x, int y, int z) {
        drawn.add(block.bO + " at " + x + "," + y + "," + z + " " + bounds(block));
        return true;
    }

    private static String bounds(oe b) {
        return "[" + b.minX + "," + b.minY + "," + b.minZ + "," + b.maxX + "," + b.maxY + "," + b.maxZ + "]";
    }
}
