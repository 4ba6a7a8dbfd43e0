package railcraft.common.carts;

import railcraft.EntityCartBase;
import railcraft.GUILauncher;

import unnamed.vq;
import unnamed.xb;

/** A cart of explosives ("Explosive" in its entity data); once primed, its fuse counts down in ticks. */
public class EntityCartTNT extends EntityCartBase {

    public boolean primed;
    public int fuse = 80;

    {
        getEntityData().a("Explosive", true);
    }

    public EntityCartTNT(vq world) {
        super(world);
    }

    @Override
    public boolean canBeRidden() {
        return false;
    }

    /** Primed, it explodes once the fuse has counted down to zero. */
    @Override
    public void onUpdate() {
        super.onUpdate();
        if (primed && --fuse <= 0) {
            B();
            k.createExplosion(this, o, p, q, 4.0F);
        }
    }

    /** A right click opens its fuse screen, which sends the fuse to a server on closing. */
    @Override
    public boolean interact(xb player) {
        GUILauncher.openTNTCartGUI(player, this);
        return true;
    }
}
