/*
 * Draws the tunnel bore cart's container screen. It sets b and c to 176 by 222, labels the Head,
 * Fuel, Gravel and Rails areas, and draws the gui_bore texture in a b-by-c area centred using q
 * and r.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.common.carts.ContainerBore;
import railcraft.common.carts.EntityTunnelBore;

import unnamed.ft;
import unnamed.yn;

public class GuiTunnelBore extends ft {

	private static final String LABEL = "Tunnel Bore";

	public GuiTunnelBore(yn inv, EntityTunnelBore bore) {
		super(new ContainerBore(inv, bore));
		// Both the background blit and the centring in a(float, int, int) read these values, so
		// the texture must be laid out for 176 by 222.
		b = 176;
		c = 222;
	}

	protected void d() {
		GuiTools.drawCenteredString(u, LABEL, 6);
		u.b("Head", 10, 26, 0x404040);
		u.b("Fuel", 46, 26, 0x404040);
		u.b("Gravel", 10, 62, 0x404040);
		u.b("Rails", 10, 98, 0x404040);
	}

	protected void a(float f, int i, int j) {
		int texture = p.p.b("/railcraft/textures/gui_bore.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(texture);
		int x = (q - b) / 2;
		int y = (r - c) / 2;
		b(x, y, 0, 0, b, c);
	}
}
