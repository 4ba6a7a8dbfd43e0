package railcraft.render;

/**
 * A signal box: 10 pixels wide and 13 high, on the ground.
 */
public class RenderStructureBox extends RenderStructureBlock {

    public RenderStructureBox() {
        super(3 / 16F, 0, 3 / 16F, 13 / 16F, 13 / 16F, 13 / 16F);
    }
}
