package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** Stand-in for the client's server connection: it records every packet queued to send, and reads and handles the server's packets; when the server ends it, the disconnect screen shows. */
public class NetClientHandler extends nh {
    public final Minecraft mc;
    public final List<Packet> sentPackets = new ArrayList<>();

    public NetClientHandler(Minecraft mc) {
        this.mc = mc;
    }

    public void addToSendQueue(Packet packet) {
        sentPackets.add(packet);
    }

    /** Reads one packet from the server and handles it; at the connection's end the disconnect screen shows. */
    public void readPacket(DataInputStream in) throws IOException {
        try {
            zu.readPacket(in).a(this);
        } catch (EOFException e) {
            mc.a(new MessageScreen("disconnect.lost", "disconnect.endOfStream", null));
        }
    }

    /** The server kicked the player: the disconnect screen with its reason. */
    @Override
    public void a(PacketKickDisconnect packet) {
        super.a(packet);
        mc.a(new MessageScreen("disconnect.disconnected", "disconnect.genericReason", new Object[] { packet.reason }));
    }

    @Override
    public void a(Packet230ModLoader packet) {
        super.a(packet);
        ModLoaderMp.HandleAllPackets(packet);
    }
}
