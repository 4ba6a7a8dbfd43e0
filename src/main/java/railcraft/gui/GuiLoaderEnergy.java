/*
 * Shows an energy loader's stored energy, its capacity and its transfer rate as text, plus a bar
 * whose filled width comes from the tile's scaled energy. It reads the tile each time it draws and
 * writes nothing back to it.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.common.utility.ContainerEnergyLoader;
import railcraft.common.utility.TileEnergyLoader;

import unnamed.ft;
import unnamed.yn;

/**
 * The energy loader's store, drawn as the unloader's screen draws it; it has no settings.
 */
public class GuiLoaderEnergy extends ft {

	private static final String LABEL = "Energy Loader";
	private final TileEnergyLoader tile;

	public GuiLoaderEnergy(yn inv, TileEnergyLoader tile) {
		super(new ContainerEnergyLoader(inv, tile));
		this.tile = tile;
	}

	protected void d() {
		GuiTools.drawCenteredString(u, LABEL, 6);
		u.b(Integer.toString(tile.getEnergy()), 30, 55, 0x404040);
		u.b("/" + tile.getCapacity(), 28, 65, 0x404040);
		u.b("Rate: " + tile.getTransferRate(), 90, 67, 0x404040);
	}

	protected void a(float f, int i, int j) {
		int texture = p.p.b("/railcraft/textures/gui_energy_loader.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(texture);
		int x = (q - b) / 2;
		int y = (r - c) / 2;
		b(x, y, 0, 0, b, c);
		// At zero energy the bar's sprite is skipped; otherwise its width is whatever
		// getEnergyBarScaled returns for a scale of 24.
		if (tile.getEnergy() > 0) {
			b(x + 31, y + 34, 176, 14, tile.getEnergyBarScaled(24), 17);
		}
	}
}
