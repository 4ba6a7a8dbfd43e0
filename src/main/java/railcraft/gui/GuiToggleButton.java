/*
 * Adds an active flag to GuiBetterButton, and draws the button from 20-pixel rows of the gui_basic
 * texture. The row and the text colour depend on h, hover and active.
 */
package railcraft.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.mq;

public class GuiToggleButton extends GuiBetterButton {

	public boolean active;

	public GuiToggleButton(int id, int x, int y, String text, boolean active) {
		this(id, x, y, 200, 20, text, active);
	}

	public GuiToggleButton(int id, int x, int y, int w, int h, String text, boolean active) {
		super(id, x, y, w, h, text);
		this.active = active;
	}

	@Override
	protected int a(boolean mouseOver) {
		// Returns 0 when h is false, 2 on hover, 3 when inactive, and 1 otherwise, so hover wins
		// over inactive. The draw code starts at v = 88 + state * 20; for example, state 3 starts
		// at v = 148.
		byte state = 1;
		if (!h)
			state = 0;
		else if (mouseOver)
			state = 2;
		else if (!active)
			state = 3;
		return state;
	}

	public void a(Minecraft minecraft, int mouseX, int mouseY) {
		if (!this.i)
			return;
		mq fontrenderer = minecraft.q;
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, minecraft.p.b("/railcraft/textures/gui_basic.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		boolean hover = (mouseX >= c) && (mouseY >= d) && (mouseX < c + a) && (mouseY < d + b);
		int state = a(hover);
		// The left half comes from the texture's left edge and the right half ends at u = 200, so
		// both end caps show for any width up to 200. For example, a = 70 draws u 0–35 and u
		// 165–200.
		b(c, d, 0, 88 + state * 20, a / 2, b);
		b(c + a / 2, d, 200 - a / 2, 88 + state * 20, a / 2, b);
		b(minecraft, mouseX, mouseY);
		// Text colour is chosen in the same order as the state above.
		if (!h)
			a(fontrenderer, e, c + a / 2, d + (b - 8) / 2, -6250336);
		else if (hover)
			a(fontrenderer, e, c + a / 2, d + (b - 8) / 2, 16777120);
		else if (!active)
			a(fontrenderer, e, c + a / 2, d + (b - 8) / 2, 7829367);
		else
			a(fontrenderer, e, c + a / 2, d + (b - 8) / 2, 14737632);
	}
}
