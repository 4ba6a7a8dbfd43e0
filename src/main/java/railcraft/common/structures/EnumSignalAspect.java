package railcraft.common.structures;

/**
 * Signal aspects in id order; the blinking ones show their colour's texture. GuiReceiver's toggle
 * ids are these ids.
 */
public enum EnumSignalAspect {

    GREEN(0), BLINK_YELLOW(1), YELLOW(1), BLINK_RED(2), RED(2), OFF(3);
    private final int textureOffset;

    private EnumSignalAspect(int textureOffset) {
        this.textureOffset = textureOffset;
    }

    public int getId() {
        return ordinal();
    }

    public int getTextureOffset() {
        return textureOffset;
    }

    public boolean isBlinkAspect() {
        return this == BLINK_YELLOW || this == BLINK_RED;
    }

    /**
     * True in the dark half of each second, when a blinking head shows OFF.
     */
    public static boolean getBlinkState() {
        return System.currentTimeMillis() % 1000 >= 500;
    }

    /**
     * An id out of range gives OFF.
     */
    public static EnumSignalAspect fromId(int id) {
        if (id < 0 || id >= values().length)
            return OFF;
        return values()[id];
    }
}
