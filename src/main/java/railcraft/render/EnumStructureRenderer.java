/*
 * Maps each structure kind to one renderer instance, created when the enum loads and reused for
 * every later block and item draw of that kind. from() pairs a structure with its renderer by
 * matching constant names. registerItemRenderer hands that same renderer to Forge as the custom
 * item renderer, keyed by item.bO.
 */
package railcraft.render;

import forge.MinecraftForgeClient;

import railcraft.common.structures.EnumSignalAspect;
import railcraft.common.structures.EnumStructure;

import unnamed.ww;

public enum EnumStructureRenderer {

    IRON_POST(new RenderIronPost()),
    WOOD_POST(new RenderStructurePost()),
    STONE_POST(new RenderStonePost()),
    CONCRETE_BLOCK(new RenderStructureBlock()),
    DUAL_HEAD_BLOCK_SIGNAL(new RenderDualHeadBlockSignal()),
    BLOCK_SIGNAL(new RenderSignal(EnumStructure.BLOCK_SIGNAL, EnumSignalAspect.GREEN)),
    SWITCH_MOTOR(new RenderSwitch(EnumStructure.SWITCH_MOTOR)),
    SWITCH_LEVER(new RenderSwitch(EnumStructure.SWITCH_LEVER)),
    BOX_RECEIVER(new RenderStructureBox()),
    BOX_CONTROLLER(new RenderStructureBox()),
    DISTANT_SIGNAL(new RenderSignal(EnumStructure.DISTANT_SIGNAL, EnumSignalAspect.RED)),
    CART_BALANCER(new RenderStructureBalancer());
    private ICombinedRenderer renderer;

    private EnumStructureRenderer(ICombinedRenderer renderer) {
        this.renderer = renderer;
    }

    public ICombinedRenderer getRenderer() {
        return renderer;
    }

    public void registerItemRenderer(ww item) {
        MinecraftForgeClient.registerCustomItemRenderer(item.bO, renderer);
    }

    /**
     * Linear scan by constant name; returns null for any structure whose name has no constant
     * here.
     */
    public static EnumStructureRenderer from(EnumStructure structure) {
        for (EnumStructureRenderer r : values()) {
            if (r.name().equals(structure.name()))
                return r;
        }
        return null;
    }

}
