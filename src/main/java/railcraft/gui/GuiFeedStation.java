/*
 * The feed station's screen. Its container puts station slot 0 at a fixed position above the
 * player's inventory, d draws the labels, and a draws the feed-station texture centred in the same
 * way as the other machine screens.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.common.utility.TileFeedStation;

import unnamed.ft;
import unnamed.wz;
import unnamed.yn;

/**
 * The feed station's feed slot.
 */
public class GuiFeedStation extends ft {

	private static final String LABEL = "Feed Station";

	public GuiFeedStation(yn inv, TileFeedStation tile) {
		// The only slot the station has, index 0.
		super(new ContainerSlots(inv, 84, new wz(tile, 0, 80, 35)));
	}

	protected void d() {
		GuiTools.drawCenteredString(u, LABEL, 6);
		u.b("Inventory", 8, c - 96 + 2, 0x404040);
	}

	protected void a(float f, int i, int j) {
		int texture = p.p.b("/railcraft/textures/gui_feed_station.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(texture);
		int x = (q - b) / 2;
		int y = (r - c) / 2;
		b(x, y, 0, 0, b, c);
	}
}
