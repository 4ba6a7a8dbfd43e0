package railcraft.common.rails;

import railcraft.GUILauncher;

import unnamed.abx;
import unnamed.ajl;
import unnamed.vq;
import unnamed.xb;

/**
 * Launcher track: the force it gives a cart, set in its screen.
 */
public class TileRailLauncher extends TileRail {

	public static final int MIN_FORCE = 5;
	public static final int MAX_FORCE = 50;
	private int force = 20;

	public TileRailLauncher() {
		super(EnumRail.LAUNCHER);
	}

	public int getForce() {
		return force;
	}

	/**
	 * Kept between MIN_FORCE and MAX_FORCE.
	 */
	public void setForce(int force) {
		this.force = Math.max(MIN_FORCE, Math.min(MAX_FORCE, force));
	}

	@Override
	public boolean blockActivated(xb player) {
		GUILauncher.openLauncherGUI(player, this);
		return true;
	}

	/**
	 * A passing cart is launched upwards, a twentieth of the force in blocks per tick.
	 */
	@Override
	public void onMinecartPass(vq world, ajl cart, int x, int y, int z) {
		cart.s = force * 0.05;
	}

	@Override
	public void a(abx nbt) {
		super.a(nbt);
		setForce(nbt.f("force"));
	}

	@Override
	public void b(abx nbt) {
		super.b(nbt);
		nbt.a("force", force);
	}

	@Override
	protected int getPacketBits() {
		return force;
	}

	@Override
	protected void readPacketBits(int bits) {
		force = bits;
	}
}
