/*
 * Draws the rolling machine's container screen: a centred title, an "Inventory" label, and the
 * crafting-table background drawn in a b-by-c area centred using q and r.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.common.utility.ContainerRollingMachine;
import railcraft.common.utility.TileRollingMachine;

import unnamed.ft;
import unnamed.yn;

public class GuiRollingMachine extends ft {

	public GuiRollingMachine(yn inv, TileRollingMachine tile) {
		super(new ContainerRollingMachine(inv, tile));
	}

	@Override
	public void e() {
		super.e();
	}

	protected void d() {
		GuiTools.drawCenteredString(u, "Rolling Machine", 6);
		// The y is counted back from c, so the label keeps its distance from the bottom edge.
		// 4210752 is 0x404040, the same grey as the title.
		u.b("Inventory", 8, c - 96 + 2, 4210752);
	}

	protected void a(float f, int i, int j) {
		int texture = p.p.b("/gui/crafting.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(texture);
		int x = (q - b) / 2;
		int y = (r - c) / 2;
		b(x, y, 0, 0, b, c);
	}
}
