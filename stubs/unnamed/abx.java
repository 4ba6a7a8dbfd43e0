package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the game's named-tag compound (saved data): values by name, written and read in the
 * binary tag layout (type byte, name, value) that ar compresses. A missing key reads as 0 or false.
 */
public class abx {
    final Map<String, Object> tags = new LinkedHashMap<>();

    public void a(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public void a(String key, byte value) {
        tags.put(key, value);
    }

    public void a(String key, int value) {
        tags.put(key, value);
    }

    public void a(String key, mu value) {
        tags.put(key, value);
    }

    /** Whether the key is set. */
    public boolean c(String key) {
        return tags.containsKey(key);
    }

    public byte d(String key) {
        return number(key).byteValue();
    }

    public int f(String key) {
        return number(key).intValue();
    }

    public mu m(String key) {
        Object value = tags.get(key);
        return value instanceof mu ? (mu) value : new mu();
    }

    public boolean n(String key) {
        return d(key) != 0;
    }

    private Number number(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? (Number) value : 0;
    }

    static byte type(Object value) {
        return (byte) (value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof mu ? 9 : 10);
    }

    static void write(Object value, DataOutput out) throws IOException {
        switch (type(value)) {
        case 1: out.writeByte((Byte) value); break;
        case 3: out.writeInt((Integer) value); break;
        case 9: ((mu) value).write(out); break;
        default:
            for (Map.Entry<String, Object> e : ((abx) value).tags.entrySet()) {
                out.writeByte(type(e.getValue()));
                out.writeUTF(e.getKey());
                write(e.getValue(), out);
            }
            out.writeByte(0);
        }
    }

    /**
     * Only byte, int, list and compound tags are read here, and any other type throws, while the
     * game's tag format also has short, long, float, double, string and byte-array tags.
     */
    static Object read(int type, DataInput in) throws IOException {
        switch (type) {
        case 1: return in.readByte();
        case 3: return in.readInt();
        case 9: return mu.read(in);
        case 10:
            abx compound = new abx();
            for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                String key = in.readUTF();
                compound.tags.put(key, read(t, in));
            }
            return compound;
        default: throw new IOException("Bad tag type " + type);
        }
    }
}
