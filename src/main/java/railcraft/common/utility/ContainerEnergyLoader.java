package railcraft.common.utility;

import unnamed.cx;
import unnamed.wz;
import unnamed.yn;

/** An energy loader or unloader's screen: the store has no slots, so the player's inventory only. */
public class ContainerEnergyLoader extends cx {

    public ContainerEnergyLoader(yn inv, TileEnergyLoader tile) {
        for (int n = 0; n < 36; n++) {
            addSlot(new wz(inv, n, 8 + n % 9 * 18, n < 9 ? 142 : 84 + (n / 9 - 1) * 18));
        }
    }

}
