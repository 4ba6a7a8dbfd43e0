/*
 * Edits an item loader's settings through five buttons and ships them back to the host. c() lays
 * out buttons with ids 0 to 4, a(zr) changes the tile at once according to which button was
 * pressed, and d() shows the amount in whichever mode is active. e() packs every setting into one
 * packet. The tile is the only shared state: each click writes to it directly, so the packet in
 * e() is the only way those changes leave a remote client.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.utility.IItemLoader;

import unnamed.Packet230ModLoader;
import unnamed.ft;
import unnamed.wz;
import unnamed.yn;
import unnamed.zr;

/**
 * An item loader's or unloader's slot and four filters, and its settings: percent or count mode,
 * the amount (stepped by the magnitude, 1 or 10), and whether the cart waits till it is done.
 */
public class GuiLoaderItem extends ft {

	private final IItemLoader tile;

	public GuiLoaderItem(yn inv, IItemLoader tile) {
		// Slot 0 sits alone on the left; filters 1 to 4 form a two-by-two grid, 18 apart on both
		// axes.
		super(new ContainerSlots(inv, 84, new wz(tile, 0, 8, 35), new wz(tile, 1, 62, 26), new wz(tile, 2, 80, 26),
				new wz(tile, 3, 62, 44), new wz(tile, 4, 80, 44)));
		this.tile = tile;
	}

	@Override
	public void c() {
		super.c();
		if (tile == null) {
			return;
		}
		// Cleared before adding, so a second call replaces the five buttons instead of adding five
		// more.
		s.clear();
		int w = (q - b) / 2;
		int h = (r - c) / 2;
		s.add(new GuiToggleButton(0, w + 104, h + 6, 64, 16, "Percent", tile.isPercentMode()));
		s.add(new GuiBetterButton(1, w + 104, h + 44, 20, 16, "-"));
		s.add(new GuiBetterButton(2, w + 148, h + 44, 20, 16, "+"));
		// The label shows the current step, such as x10, and a(zr) rewrites it whenever the step
		// flips.
		s.add(new GuiBetterButton(3, w + 126, h + 62, 42, 16, "x" + tile.getMagnitude()));
		s.add(new GuiToggleButton(4, w + 8, h + 62, 90, 16, "Wait till Done", tile.waitTillComplete()));
	}

	protected void d() {
		GuiTools.drawCenteredString(u, tile.c(), 6);
		// The text reads, for example, 25% in percent mode, and the bare count otherwise.
		String amount = tile.isPercentMode() ? tile.getPercentToMove() + "%" : Integer.toString(tile.getNumberToMove());
		u.b(amount, 128, 48, 0x404040);
		u.b("Inventory", 8, c - 96 + 2, 0x404040);
	}

	protected void a(float f, int i, int j) {
		int texture = p.p.b("/railcraft/textures/gui_item_loader.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(texture);
		int x = (q - b) / 2;
		int y = (r - c) / 2;
		b(x, y, 0, 0, b, c);
	}

	/**
	 * Percent stays within 0 to 100, the count at 0 (no limit) or more.
	 */
	protected void a(zr button) {
		if (tile == null) {
			return;
		}
		int step = tile.getMagnitude();
		// The cases match the ids given to the buttons in c(), so the two must change together.
		switch (button.f) {
			case 0:
				tile.setPercentMode(!tile.isPercentMode());
				((GuiToggleButton) button).active = tile.isPercentMode();
				break;
			case 1:
			case 2:
				// The minus button negates the step, so one branch serves both buttons. At step
				// 10, plus from 95% gives min(100, 105) = 100, and minus from 5% gives max(0, -5)
				// = 0.
				if (button.f == 1)
					step = -step;
				if (tile.isPercentMode())
					tile.setPercentToMove(Math.max(0, Math.min(100, tile.getPercentToMove() + step)));
				else
					tile.setNumberToMove(Math.max(0, tile.getNumberToMove() + step));
				break;
			case 3:
				// The step only alternates between 1 and 10; any other stored value also becomes
				// 1.
				tile.setMagnitude(tile.getMagnitude() == 1 ? 10 : 1);
				button.e = "x" + tile.getMagnitude();
				break;
			case 4:
				tile.setWaitTillComplete(!tile.waitTillComplete());
				((GuiToggleButton) button).active = tile.waitTillComplete();
				break;
		}
	}

	/**
	 * Command, x, y, z, the flags (1 wait, 2 percent mode, as the tile's description), percent,
	 * count and magnitude.
	 */
	@Override
	public void e() {
		// Changes were made to the local tile by a(zr); this packet is how a non-host client's
		// changes reach the server.
		if (Railcraft.gameIsNotHost()) {
			Packet230ModLoader packet = new Packet230ModLoader();
			packet.packetType = RailcraftUtils.PACKET_GUI_RETURN;
			// Both flags share one int: waiting plus percent mode gives 3, percent mode alone
			// gives 2, and neither gives 0.
			int bits = (tile.waitTillComplete() ? 1 : 0) | (tile.isPercentMode() ? 2 : 0);
			packet.dataInt = new int[]{RailcraftUtils.GUI_ID_ITEM_LOADER, tile.getX(), tile.getY(), tile.getZ(), bits,
				tile.getPercentToMove(), tile.getNumberToMove(), tile.getMagnitude()};
			Railcraft.sendPacket(packet);
		}
		// This runs whether or not a packet was sent, always at the tile's own coordinates.
		tile.getWorld().j(tile.getX(), tile.getY(), tile.getZ());
	}
}
