/*
 * Carries a mod's packet over the network. The writer puts out the mod id, the packet type, and
 * then each array as its length followed by its items. The reader takes them back in exactly the
 * same order, so the two methods must change together.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A mod's packet: the mod's id, the mod's own packet type, and int, float and string data. */
public class Packet230ModLoader extends zu
{
    private static final int MAX_STRING = 32767;
    public int modId;
    public int packetType;
    public int[] dataInt = new int[0];
    public float[] dataFloat = new float[0];
    /**
     * All three arrays start empty, so a sender that fills only dataInt still writes valid zero
     * lengths for the float and string arrays.
     */
    public String[] dataString = new String[0];

    public void a(DataInputStream in) throws IOException
    {
        modId = in.readInt();
        packetType = in.readInt();
        dataInt = new int[in.readInt()];
        for (int i = 0; i < dataInt.length; i++)
        {
            dataInt[i] = in.readInt();
        }
        dataFloat = new float[in.readInt()];
        for (int i = 0; i < dataFloat.length; i++)
        {
            dataFloat[i] = in.readFloat();
        }
        dataString = new String[in.readInt()];
        for (int i = 0; i < dataString.length; i++)
        {
            dataString[i] = a(in, MAX_STRING);
        }
    }

    public void a(DataOutputStream out) throws IOException
    {
        out.writeInt(modId);
        out.writeInt(packetType);
        // Each length precedes its items, so an empty array costs four bytes and no items.
        out.writeInt(dataInt.length);
        for (int i : dataInt)
        {
            out.writeInt(i);
        }
        out.writeInt(dataFloat.length);
        for (float f : dataFloat)
        {
            out.writeFloat(f);
        }
        out.writeInt(dataString.length);
        for (String s : dataString)
        {
            a(s, out);
        }
    }

    public void a(nh nethandler)
    {
        nethandler.a(this);
    }
}
