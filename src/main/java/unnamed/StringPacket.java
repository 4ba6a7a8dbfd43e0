/*
 * Carries one string: reading passes 1000 to the inherited string reader, writing uses the
 * inherited writer, handling calls the handler overload for this type, and a() reports the
 * string's length.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StringPacket extends zu
{
    public StringPacket()
    {
    }

    public StringPacket(String s)
    {
        text = s;
    }

    public void a(DataInputStream datainputstream) throws IOException
    {
        text = a(datainputstream, 1000);
    }

    public void a(DataOutputStream dataoutputstream) throws IOException
    {
        a(text, dataoutputstream);
    }

    public void a(nh nethandler)
    {
        nethandler.a(this);
    }

    public int a()
    {
        return text.length();
    }

    public String text;
}
