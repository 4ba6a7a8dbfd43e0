package railcraft.common.carts;

import railcraft.EntityCartBase;
import railcraft.GUILauncher;
import railcraft.Railcraft;

import unnamed.vq;
import unnamed.xb;

/** The tunnel bore: a cart whose inventory holds its head (slot 0), fuel (1-6), gravel (7-15) and rails (16-24). */
public class EntityTunnelBore extends EntityCartBase {

    public EntityTunnelBore(vq world) {
        super(world);
    }

    @Override
    public int a() {
        return 25;
    }

    @Override
    public String c() {
        return "Tunnel Bore";
    }

    /** A right click opens its screen of slots. */
    @Override
    public boolean interact(xb player) {
        if (Railcraft.gameIsHost()) {
            GUILauncher.openTunnelBoreGUI(player, this);
        }
        return true;
    }
}
