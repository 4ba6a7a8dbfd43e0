package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Stand-in for the game's saved-data streams: a compound, gzip-compressed, as an unnamed root tag. */
public class ar {
    public static abx a(InputStream stream) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(stream))) {
            if (in.readByte() != 10) {
                throw new IOException("Root tag must be a compound");
            }
            // The root's name is read and dropped here, while the game's reader keeps it as the
            // compound's name.
            in.readUTF();
            return (abx) abx.read(10, in);
        }
    }

    public static void a(abx data, OutputStream stream) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(stream))) {
            out.writeByte(10);
            out.writeUTF("");
            abx.write(data, out);
        }
    }
}
