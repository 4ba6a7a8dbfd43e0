package railcraft.common;

import unnamed.vq;
import unnamed.xb;
import unnamed.yq;

/** The crowbar: a click on a block whose tile is a crowbar target hands the click to the tile. */
public class ItemCrowbar extends ItemRC {

    public ItemCrowbar(int id) {
        super(id);
        e(86);
        d(1);
        a("crowbar");
    }

    @Override
    public boolean a(yq stack, xb player, vq world, int x, int y, int z, int side) {
        Object tile = world.b(x, y, z);
        return tile instanceof ICrowbarTarget && ((ICrowbarTarget) tile).onCrowbarClick(world, x, y, z, side, player);
    }
}
