package railcraft.gui;

import unnamed.cx;
import unnamed.wz;
import unnamed.yn;

/**
 * Container of a machine's screen: the machine's slots as given, then the player's inventory with
 * its top row at invY and the hotbar below.
 */
public class ContainerSlots extends cx {

	public ContainerSlots(yn inv, int invY, wz... slots) {
		for (wz slot : slots)
			addSlot(slot);
		for (int n = 0; n < 36; n++)
			addSlot(new wz(inv, n, 8 + n % 9 * 18, n < 9 ? invY + 58 : invY + (n / 9 - 1) * 18));
	}

}
