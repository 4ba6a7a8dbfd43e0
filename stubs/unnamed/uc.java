package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's block renderer: each block or side drawn is recorded with its bounds. */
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

    /** Draws one side of the block's box with the texture and brightness, at the position (0, 0, 0 for an item). */
    public void renderFace(oe block, double x, double y, double z, int side, int texture, float brightness) {
        drawn.add(block.bO + " side " + side + " texture " + texture + " brightness " + brightness + " at " + x + "," + y + "," + z + " " + bounds(block));
    }

    private static String bounds(oe b) {
        return "[" + b.minX + "," + b.minY + "," + b.minZ + "," + b.maxX + "," + b.maxY + "," + b.maxZ + "]";
    }
}
