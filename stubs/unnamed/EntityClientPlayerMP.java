package unnamed;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's client player on a server connection. */
public class EntityClientPlayerMP extends EntityPlayer {
    public final NetClientHandler sendQueue;

    public EntityClientPlayerMP(Minecraft mc, World world, Session session, NetClientHandler netHandler) {
        super(world);
        this.sendQueue = netHandler;
    }
}
