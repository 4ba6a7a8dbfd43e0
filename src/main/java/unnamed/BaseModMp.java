package unnamed;

/** A mod that talks to the server: packets reach it by its id, and its screens open by their GUI ids. */
public abstract class BaseModMp extends BaseMod
{
    /** The id that the mod's packets carry; the same on client and server, from the mod's name. */
    public final int getId()
    {
        return getClass().getSimpleName().hashCode();
    }

    /** A packet from the server sent to this mod. */
    public void HandlePacket(Packet230ModLoader packet)
    {
    }

    /** A tile entity's description from the server: its position, the mod's type id for it, and its data. */
    public void HandleTileEntityPacket(int x, int y, int z, int type, int[] dataInt, float[] dataFloat, String[] dataString)
    {
    }

    /** The screen for one of the mod's GUI ids that the server opens; null if the mod has none. */
    public ug HandleGUI(int id)
    {
        return null;
    }
}
