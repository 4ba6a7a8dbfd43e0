package unnamed;

/** Stand-in for the game's packet: the held hotbar slot. */
public class PacketHeldItemChange extends Packet {
    public final int id;

    public PacketHeldItemChange(int id) {
        this.id = id;
    }
}
