package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's packet under its short names: read, write, hand to the net handler and
 * size, the string helpers, and the registry of packet ids by which a connection reads packets.
 */
public abstract class zu extends Packet {
    private static final Map<Integer, Class<? extends zu>> byId = new HashMap<>();
    /** Sent along with the world data rather than ahead of it. */
    public boolean m;

    static {
        byId.put(230, Packet230ModLoader.class);
        byId.put(231, StringPacket.class);
        byId.put(255, PacketKickDisconnect.class);
    }

    public abstract void a(DataInputStream in) throws IOException;

    public abstract void a(DataOutputStream out) throws IOException;

    public abstract void a(nh handler);

    /** Reads a string written by a(String, DataOutputStream); longer than max is refused. */
    public static String a(DataInputStream in, int max) throws IOException {
        int length = in.readShort();
        if (length > max || length < 0) {
            throw new IOException("String length " + length + " outside 0-" + max);
        }
        StringBuilder s = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            s.append(in.readChar());
        }
        return s.toString();
    }

    public static void a(String s, DataOutputStream out) throws IOException {
        if (s.length() > Short.MAX_VALUE) {
            throw new IOException("String too long: " + s.length());
        }
        out.writeShort(s.length());
        out.writeChars(s);
    }

    /** Reads a packet's id and then the packet of that kind. */
    public static zu readPacket(DataInputStream in) throws IOException {
        int id = in.read();
        if (id < 0) {
            throw new EOFException();
        }
        Class<? extends zu> type = byId.get(id);
        if (type == null) {
            throw new IOException("Bad packet id " + id);
        }
        try {
            zu packet = type.getDeclaredConstructor().newInstance();
            packet.a(in);
            return packet;
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    public static void writePacket(zu packet, DataOutputStream out) throws IOException {
        for (Map.Entry<Integer, Class<? extends zu>> e : byId.entrySet()) {
            if (e.getValue() == packet.getClass()) {
                out.write(e.getKey());
                packet.a(out);
                return;
            }
        }
        throw new IOException("No id for " + packet.getClass());
    }
}
