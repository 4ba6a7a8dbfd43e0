package railcraft.common.structures;

import railcraft.common.RailcraftConfig;

import unnamed.ww;

/**
 * The structure kinds, one block metadata each (the id). Renderers switch a kind to its alternate
 * textures while they draw its parts.
 */
public enum EnumStructure {

    IRON_POST(0, 1, null),
    WOOD_POST(2, 3, null),
    STONE_POST(4, 5, null),
    CONCRETE_BLOCK(6, 6, null),
    DUAL_HEAD_BLOCK_SIGNAL(32, 1, TileStructureDualHeadBlockSignal.class),
    BLOCK_SIGNAL(64, 1, null),
    SWITCH_MOTOR(7, 8, null),
    SWITCH_LEVER(9, 10, null),
    BOX_RECEIVER(11, 12, TileStructureReceiverBox.class),
    BOX_CONTROLLER(13, 14, TileStructureControllerBox.class),
    DISTANT_SIGNAL(80, 1, null),
    CART_BALANCER(15, 1, null);
    private final int texture;
    private final int secondaryTexture;
    private final Class tileClass;
    private boolean useAltTextures;
    private int offsetSide = -1;
    private int textureOffset;
    private int altTextureIndex = -1;
    private ww item;

    private EnumStructure(int texture, int secondaryTexture, Class tileClass) {
        this.texture = texture;
        this.secondaryTexture = secondaryTexture;
        this.tileClass = tileClass;
    }

    public int getId() {
        return ordinal();
    }

    public static EnumStructure fromId(int id) {
        if (id < 0 || id >= values().length)
            return IRON_POST;
        return values()[id];
    }

    public int getSecondaryTexture() {
        return secondaryTexture;
    }

    /**
     * With alternate textures on, the offset side shows the texture plus the offset and the other
     * sides show the alternate index, when one is set.
     */
    public int getTexture(int side) {
        if (!useAltTextures)
            return texture;
        if (side == offsetSide)
            return texture + textureOffset;
        if (altTextureIndex >= 0)
            return altTextureIndex;
        return texture;
    }

    /**
     * Turning them off also clears the offset side and the alternate index.
     */
    public void setUseAltTextures(boolean use) {
        useAltTextures = use;
        if (!use) {
            offsetSide = -1;
            altTextureIndex = -1;
        }
    }

    public void setUseOffsetTextureOnSide(int side, int offset) {
        offsetSide = side;
        textureOffset = offset;
    }

    public void setAltTextureIndex(int index) {
        altTextureIndex = index;
        offsetSide = -1;
    }

    public boolean hasTile() {
        return tileClass != null;
    }

    /**
     * Null for the kinds that keep no state.
     */
    public TileStructure createTile() {
        if (tileClass == null)
            return null;
        try {
            return (TileStructure) tileClass.newInstance();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The kind's own item, made on first use with the id the config gives "structure.<kind>", so
     * that each kind has its own item renderer.
     */
    public ww getItem() {
        if (item == null)
            item = new ItemStructure(RailcraftConfig.getItemId("structure." + name().toLowerCase()), this).a("structure." + name().toLowerCase());
        return item;
    }
}
