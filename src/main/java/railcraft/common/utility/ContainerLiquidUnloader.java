package railcraft.common.utility;

import railcraft.common.SlotLiquidFilter;

import unnamed.cx;
import unnamed.wz;
import unnamed.yn;

/** The liquid unloader's bucket filter slot and the player's inventory. */
public class ContainerLiquidUnloader extends cx {

    public ContainerLiquidUnloader(yn inv, TileLiquidUnloader tile) {
        addSlot(new SlotLiquidFilter(tile, 0, 66, 24));
        for (int n = 0; n < 36; n++) {
            addSlot(new wz(inv, n, 8 + n % 9 * 18, n < 9 ? 142 : 84 + (n / 9 - 1) * 18));
        }
    }

}
