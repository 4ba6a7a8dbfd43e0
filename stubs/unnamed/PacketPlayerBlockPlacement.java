package unnamed;

/** Stand-in for the game's packet: a right click on a block side (or in the air) with the held stack. */
public class PacketPlayerBlockPlacement extends Packet {
    public final int xPosition;
    public final int yPosition;
    public final int zPosition;
    public final int direction;
    public final ItemStack itemStack;

    public PacketPlayerBlockPlacement(int xPosition, int yPosition, int zPosition, int direction, ItemStack itemStack) {
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.zPosition = zPosition;
        this.direction = direction;
        this.itemStack = itemStack;
    }
}
