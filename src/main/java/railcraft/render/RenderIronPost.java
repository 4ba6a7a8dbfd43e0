package railcraft.render;

/**
 * An iron post: as thin as a wooden one.
 */
public class RenderIronPost extends RenderStructurePost {
}
