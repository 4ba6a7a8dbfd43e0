package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** Stand-in for the client's server connection: it records every packet queued to send, and reads and handles the server's packets. */
public class NetClientHandler extends nh {
    public final Minecraft mc;
    public final List<Packet> sentPackets = new ArrayList<>();

    public NetClientHandler(Minecraft mc) {
        this.mc = mc;
    }

    public void addToSendQueue(Packet packet) {
        sentPackets.add(packet);
    }

    /** Reads one packet from the server and handles it. */
    public void readPacket(DataInputStream in) throws IOException {
        zu.readPacket(in).a(this);
    }

    @Override
    public void a(Packet230ModLoader packet) {
        super.a(packet);
        ModLoaderMp.HandleAllPackets(packet);
    }
}
