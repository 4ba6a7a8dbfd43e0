package railcraft.render;

/**
 * The cart balancer: a plate 4 pixels high under the track.
 */
public class RenderStructureBalancer extends RenderStructureBlock {

    public RenderStructureBalancer() {
        super(0, 0, 0, 1, 4 / 16F, 1);
    }
}
