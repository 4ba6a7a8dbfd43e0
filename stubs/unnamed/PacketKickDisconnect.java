package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stand-in for the game's kick packet: the server ends the connection with its reason. */
public class PacketKickDisconnect extends zu {
    public String reason;

    public void a(DataInputStream in) throws IOException {
        reason = a(in, 256);
    }

    public void a(DataOutputStream out) throws IOException {
        a(reason, out);
    }

    public void a(nh handler) {
        handler.a(this);
    }
}
