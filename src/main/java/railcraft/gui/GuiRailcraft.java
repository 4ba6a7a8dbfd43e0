package railcraft.gui;

import org.lwjgl.opengl.GL11;

import unnamed.ug;

/**
 * Plain settings screen: a panel of xSize by ySize centred on the screen, its label on top, the
 * screen's own extras drawn in panel coordinates, then the buttons.
 */
public abstract class GuiRailcraft extends ug {

	protected int xSize = 176;
	protected int ySize = 88;
	protected final String label;

	public GuiRailcraft(String label) {
		this.label = label;
	}

	@Override
	public void a(int mouseX, int mouseY, float f) {
		k();
		int texture = p.p.b("/railcraft/textures/gui_basic.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(texture);
		int x = (q - xSize) / 2;
		int y = (r - ySize) / 2;
		b(x, y, 0, 0, xSize, ySize);
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, 0.0F);
		GuiTools.drawCenteredString(u, label, 6, xSize);
		drawExtras(mouseX - x, mouseY - y, f);
		GL11.glPopMatrix();
		super.a(mouseX, mouseY, f);
	}

	protected void drawExtras(int x, int y, float f) {
	}
}
