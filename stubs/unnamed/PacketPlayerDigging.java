package unnamed;

/** Stand-in for the game's packet: a dig action (0 start, 2 finish, 5 release) on a block side. */
public class PacketPlayerDigging extends Packet {
    public final int status;
    public final int xPosition;
    public final int yPosition;
    public final int zPosition;
    public final int face;

    public PacketPlayerDigging(int status, int xPosition, int yPosition, int zPosition, int face) {
        this.status = status;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.zPosition = zPosition;
        this.face = face;
    }
}
