package railcraft.render;

/**
 * A stone post: 8 pixels wide.
 */
public class RenderStonePost extends RenderStructurePost {

    public RenderStonePost() {
        super(4 / 16F);
    }
}
