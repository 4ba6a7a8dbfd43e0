package railcraft.render;

/**
 * A post: a square column the full height of the block, 4 pixels wide.
 */
public class RenderStructurePost extends RenderStructureBlock {

    public RenderStructurePost() {
        this(6 / 16F);
    }

    protected RenderStructurePost(float min) {
        super(min, 0, min, 1 - min, 1, 1 - min);
    }
}
