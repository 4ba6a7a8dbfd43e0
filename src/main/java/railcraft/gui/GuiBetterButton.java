package railcraft.gui;

import unnamed.zr;

/**
 * Button base of the mod's screens; its width is read when buttons are laid out in a row.
 */
public class GuiBetterButton extends zr {

	public GuiBetterButton(int id, int x, int y, int w, int h, String text) {
		super(id, x, y, w, h, text);
	}

	public int getWidth() {
		return a;
	}
}
