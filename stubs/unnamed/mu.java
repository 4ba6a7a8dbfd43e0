package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's list of saved compounds. */
public class mu {
    /**
     * Holds only compounds in this stub, while the game's list holds tags of any one type.
     */
    private final List<abx> list = new ArrayList<>();

    public void a(abx tag) {
        list.add(tag);
    }

    public abx a(int index) {
        return list.get(index);
    }

    public int d() {
        return list.size();
    }

    void write(DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeInt(list.size());
        for (abx tag : list) {
            abx.write(tag, out);
        }
    }

    static mu read(DataInput in) throws IOException {
        int type = in.readByte();
        mu result = new mu();
        for (int n = in.readInt(); n > 0; n--) {
            result.a((abx) abx.read(type, in));
        }
        return result;
    }
}
