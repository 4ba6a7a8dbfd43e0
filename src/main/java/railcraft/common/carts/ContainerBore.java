/*
 * Adds the bore's 25 slots, then the player's 36, so container slot n below 25 is bore slot n. The
 * player's slots 0-8 sit in a row at y 198, below three rows of nine starting at y 140.
 */
package railcraft.common.carts;

import railcraft.common.SlotRail;

import unnamed.cx;
import unnamed.wz;
import unnamed.yn;

/** The tunnel bore's slots (head, six fuel, nine gravel, nine rails) and the player's inventory. */
public class ContainerBore extends cx {

    public ContainerBore(yn inv, EntityTunnelBore bore) {
        addSlot(new wz(bore, 0, 10, 36));
        for (int n = 0; n < 6; n++) {
            addSlot(new wz(bore, 1 + n, 46 + n * 18, 36));
        }
        for (int n = 0; n < 9; n++) {
            addSlot(new wz(bore, 7 + n, 8 + n * 18, 72));
        }
        for (int n = 0; n < 9; n++) {
            addSlot(new SlotRail(bore, 16 + n, 8 + n * 18, 108));
        }
        for (int n = 0; n < 36; n++) {
            addSlot(new wz(inv, n, 8 + n % 9 * 18, n < 9 ? 198 : 140 + (n / 9 - 1) * 18));
        }
    }

}
