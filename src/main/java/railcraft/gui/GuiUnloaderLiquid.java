/*
 * Container screen for the liquid unloader. It draws a title, a "Filter" label and the gui_loader
 * background, and holds one toggle for wait-till-empty whose label shows the current value. e
 * sends that flag with the tile's j, k and l fields as a five-int GUI_ID_UNLOADER packet when the
 * game is not host, and then calls tile.i.j with the same three values if tile.i is set.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.utility.ContainerLiquidUnloader;
import railcraft.common.utility.TileLiquidUnloader;

import unnamed.Packet230ModLoader;
import unnamed.ft;
import unnamed.yn;
import unnamed.zr;

public class GuiUnloaderLiquid extends ft {

	private static final String LABEL = "Liquid Unloader";
	private final TileLiquidUnloader tile;

	public GuiUnloaderLiquid(yn inv, TileLiquidUnloader tile) {
		super(new ContainerLiquidUnloader(inv, tile));
		this.tile = tile;
	}

	@Override
	public void c() {
		// super.c() runs before s.clear(), so the toggle built below is the only entry left in s.
		super.c();
		if (tile == null) {
			return;
		}
		s.clear();

		int w = (q - b) / 2;
		int h = (r - c) / 2;
		String button0 = "Wait till Cart is Empty: " + tile.waitTillEmpty();
		// This is placed 10 pixels lower than the plain unloader's button, at h + 50 instead of h
		// + 40.
		s.add(new GuiToggleButton(0, w + 13, h + 50, 150, 20, button0, tile.waitTillEmpty()));

	}

	protected void d() {
		int sWidth = u.a(LABEL);
		// The title is centred within b; for example, b 176 and a label 80 wide gives x 48.
		int sPos = b / 2 - sWidth / 2;

		u.b(LABEL, sPos, 6, 0x404040);
		u.b("Filter", 12 + 73, 17 + 12, 0x404040);
	}

	protected void a(float f, int i, int j) {
		int texture = p.p.b("/railcraft/textures/gui_loader.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(texture);
		int x = (q - b) / 2;
		int y = (r - c) / 2;
		b(x, y, 0, 0, b, c);
	}

	protected void a(zr guibutton) {
		if (tile == null) {
			return;
		}
		switch (guibutton.f) {
			case 0:
				tile.setWaitTillEmpty(!tile.waitTillEmpty());
				// The label has the value built into its text, so it is rebuilt after each toggle
				// to stay in step with the tile.
				guibutton.e = "Wait till Cart is Empty: " + tile.waitTillEmpty();
				((GuiToggleButton) guibutton).active = tile.waitTillEmpty();
				break;
		}
	}

	@Override
	public void e() {
		if (Railcraft.gameIsNotHost()) {
			Packet230ModLoader packet = new Packet230ModLoader();
			packet.packetType = RailcraftUtils.PACKET_GUI_RETURN;
			packet.dataInt = new int[5];
			// command id of the unloader update
			packet.dataInt[0] = RailcraftUtils.GUI_ID_UNLOADER;
			// The same three fields are passed to tile.i.j below, so the packet and the world call
			// use the same position.
			packet.dataInt[1] = tile.j;
			packet.dataInt[2] = tile.k;
			packet.dataInt[3] = tile.l;
			packet.dataInt[4] = tile.waitTillEmpty() ? 1 : 0;
			Railcraft.sendPacket(packet);
		}
		// When tile.i is null the packet is still sent, and only this call is skipped.
		if (tile.i != null)
			tile.i.j(tile.j, tile.k, tile.l);
	}
}
