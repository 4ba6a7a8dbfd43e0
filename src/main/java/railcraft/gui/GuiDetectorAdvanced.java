/*
 * Supplies the advanced detector's eight names, flags and toggles to GuiDetectorToggles. The order
 * of the names, of flags() and of the switch cases must agree, since one button id indexes all
 * three and the flags are sent in that order.
 */
package railcraft.gui;

import railcraft.common.detector.TileDetectorAdvanced;

/**
 * One toggle per kind of cart the detector can match.
 */
public class GuiDetectorAdvanced extends GuiDetectorToggles {

	private final TileDetectorAdvanced tile;

	public GuiDetectorAdvanced(TileDetectorAdvanced t) {
		super("Detector - Advanced", new String[]{"Storage", "Empty", "Mob", "Furnace", "Player", "Explosive", "Animal", "Tank"}, t);
		tile = t;
	}

	protected boolean[] flags() {
		return new boolean[]{tile.storage, tile.empty, tile.mob, tile.furnace, tile.player, tile.explosive, tile.animal, tile.tank};
	}

	/**
	 * Ids outside 0 to 7 fall through the switch and change nothing.
	 */
	protected void toggle(int id) {
		switch (id) {
			case 0: tile.storage = !tile.storage; break;
			case 1: tile.empty = !tile.empty; break;
			case 2: tile.mob = !tile.mob; break;
			case 3: tile.furnace = !tile.furnace; break;
			case 4: tile.player = !tile.player; break;
			case 5: tile.explosive = !tile.explosive; break;
			case 6: tile.animal = !tile.animal; break;
			case 7: tile.tank = !tile.tank; break;
		}
	}
}
