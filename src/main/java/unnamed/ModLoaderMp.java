package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * The multiplayer mod loader: sends mods' packets over the client's connection, keeps the mods'
 * GUI ids and net entity ids, and brings each packet from the server to its mod.
 */
public class ModLoaderMp
{
    /** The mod id that the loader's own packets carry. */
    public static final int ID = "ModLoaderMP".hashCode();
    /** The loader's own packet types: a screen to open, a tile entity's description, an entity spawn. */
    public static final int PACKET_GUI = 0, PACKET_TILE_ENTITY = 1, PACKET_SPAWN = 2;
    private static final Map<Integer, BaseModMp> guis = new HashMap<>();
    private static final Map<Integer, Class> netEntities = new HashMap<>();

    /** Sends the packet to the server as the mod's. */
    public static void SendPacket(BaseModMp mod, Packet230ModLoader packet)
    {
        packet.modId = mod.getId();
        ModLoader.getMinecraftInstance().getSendQueue().addToSendQueue(packet);
    }

    public static void RegisterGUI(BaseModMp mod, int id)
    {
        if (guis.containsKey(id))
        {
            Log("GUI id " + id + " of " + mod + " is taken by " + guis.get(id));
        } else
        {
            guis.put(id, mod);
            ModLoader.report("screen id " + id + " of " + mod);
        }
    }

    /** Net ids go over the network as a signed byte: 200 and -56 are one id. */
    public static void RegisterNetClientHandlerEntity(Class entity, int netId)
    {
        netEntities.put((int) (byte) netId, entity);
        Log("Net entity " + netId + ": " + entity.getName());
    }

    /** The entity class registered for the net id; null if none. */
    public static Class HandleNetClientHandlerEntities(int netId)
    {
        return netEntities.get((int) (byte) netId);
    }

    public static void Log(String s)
    {
        System.out.println(s);
    }

    /** A packet from the server: the loader's own packets are done here, the others go to the mod with their id. */
    public static void HandleAllPackets(Packet230ModLoader packet)
    {
        if (packet.modId == ID)
        {
            handleLoaderPacket(packet);
            return;
        }
        BaseModMp mod = getMod(packet.modId);
        if (mod != null)
        {
            mod.HandlePacket(packet);
        }
    }

    private static BaseModMp getMod(int id)
    {
        for (BaseMod mod : ModLoader.mods)
        {
            if (mod instanceof BaseModMp && ((BaseModMp) mod).getId() == id)
            {
                return (BaseModMp) mod;
            }
        }
        return null;
    }

    /**
     * GUI: the GUI id. Tile entity: mod id, the mod's type id, x, y, z, then the tile's data.
     * Spawn: entity id, x, y, z (in 32nds), net id.
     */
    private static void handleLoaderPacket(Packet230ModLoader packet)
    {
        int[] d = packet.dataInt;
        Minecraft mc = ModLoader.getMinecraftInstance();
        if (packet.packetType == PACKET_GUI)
        {
            BaseModMp mod = guis.get(d[0]);
            ug screen = mod == null ? null : mod.HandleGUI(d[0]);
            if (screen != null)
            {
                mc.a(screen);
            }
        } else if (packet.packetType == PACKET_TILE_ENTITY)
        {
            BaseModMp mod = getMod(d[0]);
            if (mod != null)
            {
                mod.HandleTileEntityPacket(d[2], d[3], d[4], d[1], Arrays.copyOfRange(d, 5, d.length), packet.dataFloat, packet.dataString);
            }
        } else if (packet.packetType == PACKET_SPAWN)
        {
            Class type = HandleNetClientHandlerEntities(d[4]);
            if (type == null)
            {
                Log("No entity for net id " + d[4]);
                return;
            }
            try
            {
                ms entity = (ms) type.getConstructor(vq.class).newInstance(mc.f);
                ((ISpawnable) entity).spawn(packet);
                ((iq) mc.f).a(d[0], entity);
            } catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException("Can't spawn " + type.getName(), e);
            }
        }
    }
}
