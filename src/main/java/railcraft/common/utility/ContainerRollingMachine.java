package railcraft.common.utility;

import buildcraft.api.Orientations;

import unnamed.cx;
import unnamed.wz;
import unnamed.yn;
import unnamed.yq;

/** The rolling machine's result cell, its 3x3 grid and the player's inventory. */
public class ContainerRollingMachine extends cx {

    public ContainerRollingMachine(yn inv, TileRollingMachine tile) {
        addSlot(new wz(tile, 0, 124, 35) {
            /** What the grid makes. */
            public yq b() {
                return RollingMachineCraftingManager.getInstance().findMatchingRecipe(tile.getCraftMatrix());
            }

            /** Taking it uses up one item of every grid slot. */
            public yq a(int n) {
                return tile.extractItem(true, Orientations.Unknown, true);
            }

            public boolean a(yq stack) {
                return false;
            }
        });
        for (int n = 0; n < 9; n++) {
            addSlot(new wz(tile, n, 30 + n % 3 * 18, 17 + n / 3 * 18));
        }
        for (int n = 0; n < 36; n++) {
            addSlot(new wz(inv, n, 8 + n % 9 * 18, n < 9 ? 142 : 84 + (n / 9 - 1) * 18));
        }
    }

}
