package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's net handler under its short name: each packet kind is handed to it; it keeps what it was handed. */
public class nh {
    public final List<zu> handled = new ArrayList<>();

    public void a(StringPacket packet) {
        handled.add(packet);
    }

    public void a(Packet230ModLoader packet) {
        handled.add(packet);
    }

    public void a(PacketKickDisconnect packet) {
        handled.add(packet);
    }
}
