/*
 * Supplies the animal detector's seven names, flags and toggles to GuiDetectorToggles. The names,
 * flags() and switch cases share one index order, which is also the order in which the flags are
 * sent.
 */
package railcraft.gui;

import railcraft.common.detector.TileDetectorAnimal;

/**
 * One toggle per kind of animal the detector matches in a cart.
 */
public class GuiDetectorAnimal extends GuiDetectorToggles {

	private final TileDetectorAnimal tile;

	public GuiDetectorAnimal(TileDetectorAnimal t) {
		super("Detector - Animal", new String[]{"Chicken", "Cow", "Pig", "Sheep", "Mooshroom", "Wolf", "Other"}, t);
		tile = t;
	}

	protected boolean[] flags() {
		return new boolean[]{tile.chicken, tile.cow, tile.pig, tile.sheep, tile.mooshroom, tile.wolf, tile.other};
	}

	/**
	 * Ids outside 0 to 6 change nothing.
	 */
	protected void toggle(int id) {
		switch (id) {
			case 0: tile.chicken = !tile.chicken; break;
			case 1: tile.cow = !tile.cow; break;
			case 2: tile.pig = !tile.pig; break;
			case 3: tile.sheep = !tile.sheep; break;
			case 4: tile.mooshroom = !tile.mooshroom; break;
			case 5: tile.wolf = !tile.wolf; break;
			case 6: tile.other = !tile.other; break;
		}
	}
}
