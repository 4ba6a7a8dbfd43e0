/*
 * Container screen for the energy unloader. It has a wait-till-empty toggle, shows the stored
 * energy over the capacity plus the transfer rate, and draws an energy bar up to 24 pixels wide. e
 * sends the same five-int GUI_ID_UNLOADER packet as the other unloader screens. Each time a runs,
 * it looks up the tile entity at the stored coordinates and either swaps in that fresh object or
 * calls p.h.af() when the block holds something else.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.utility.ContainerEnergyLoader;
import railcraft.common.utility.TileEnergyUnloader;

import unnamed.Packet230ModLoader;
import unnamed.ft;
import unnamed.kf;
import unnamed.yn;
import unnamed.zr;

public class GuiUnloaderEnergy extends ft {

	private static final String LABEL = "Energy Unloader";
	private static final String BUTTON1 = "Wait till Empty";
	private TileEnergyUnloader tile;

	public GuiUnloaderEnergy(yn inv, TileEnergyUnloader tile) {
		super(new ContainerEnergyLoader(inv, tile));
		this.tile = tile;
	}

	@Override
	public void c() {
		// super.c() runs before s.clear(), so anything it placed in s is dropped and only the
		// toggle below remains.
		super.c();
		if (tile == null) {
			return;
		}
		s.clear();

		int w = (q - b) / 2;
		int h = (r - c) / 2;
		s.add(new GuiToggleButton(0, w + 75, h + 18, 70, 20, BUTTON1, tile.waitTillEmpty()));

	}

	protected void a(zr guibutton) {
		if (tile == null) {
			return;
		}
		// Only id 0 is handled; any other id does nothing.
		switch (guibutton.f) {
			case 0:
				tile.setWaitTillEmpty(!tile.waitTillEmpty());
				((GuiToggleButton) guibutton).active = tile.waitTillEmpty();
				break;
		}
	}

	protected void d() {
		int sWidth = u.a(LABEL);
		// This is the same centring as GuiTools.drawCenteredString, but it uses b instead of the
		// fixed 176.
		int sPos = b / 2 - sWidth / 2;

		u.b(LABEL, sPos, 6, 0x404040);

		u.b(Integer.toString(tile.getEnergy()), 30, 55, 0x404040);
		// The capacity is drawn as "/N" two pixels left of and ten pixels below the energy number,
		// so the two read as one fraction.
		StringBuilder capacity = new StringBuilder("/").append(tile.getCapacity());
		u.b(capacity.toString(), 28, 65, 0x404040);
		u.b("Rate: " + tile.getTransferRate(), 90, 67, 0x404040);
	}

	protected void a(float f, int i, int j) {
		int texture = p.p.b("/railcraft/textures/gui_energy_loader.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(texture);
		int x = (q - b) / 2;
		int y = (r - c) / 2;
		b(x, y, 0, 0, b, c);

		// The bar is skipped when the energy is zero. Otherwise its width comes from
		// getEnergyBarScaled(24), its height is 17, and it is copied from u = 176, v = 14 of the
		// texture.
		if (tile.getEnergy() > 0) {
			int energy = tile.getEnergyBarScaled(24);
			b(x + 31, y + 34, 176, 14, energy, 17);
		}
	}

	@Override
	public void e() {
		if (Railcraft.gameIsNotHost()) {
			Packet230ModLoader packet = new Packet230ModLoader();
			packet.packetType = RailcraftUtils.PACKET_GUI_RETURN;
			// The layout and id are the same as in GuiUnloader, so flag slot 4 means the same
			// thing for every unloader screen.
			packet.dataInt = new int[5];
			// command id of the unloader update
			packet.dataInt[0] = RailcraftUtils.GUI_ID_UNLOADER;
			packet.dataInt[1] = tile.getX();
			packet.dataInt[2] = tile.getY();
			packet.dataInt[3] = tile.getZ();
			packet.dataInt[4] = tile.waitTillEmpty() ? 1 : 0;
			Railcraft.sendPacket(packet);
		}
		tile.getWorld().j(tile.getX(), tile.getY(), tile.getZ());
	}

	@Override
	public void a() {
		super.a();
		// close the screen once the block is no longer an energy unloader
		kf te = tile.i.b(tile.getX(), tile.getY(), tile.getZ());
		if(te instanceof TileEnergyUnloader) {
			tile = (TileEnergyUnloader) te;
		} else {
			p.h.af();
		}
	}
}
