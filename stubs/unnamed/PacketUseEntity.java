package unnamed;

/** Stand-in for the game's packet: a hand use on an entity (0 interact, 1 attack). */
public class PacketUseEntity extends Packet {
    public final int playerEntityId;
    public final int targetEntity;
    public final int isLeftClick;

    public PacketUseEntity(int playerEntityId, int targetEntity, int isLeftClick) {
        this.playerEntityId = playerEntityId;
        this.targetEntity = targetEntity;
        this.isLeftClick = isLeftClick;
    }
}
