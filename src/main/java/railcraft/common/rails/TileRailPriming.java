package railcraft.common.rails;

import railcraft.GUILauncher;
import railcraft.common.carts.EntityCartTNT;

import unnamed.abx;
import unnamed.ajl;
import unnamed.vq;
import unnamed.xb;

/**
 * Priming track: the fuse it gives a TNT cart, set in its screen.
 */
public class TileRailPriming extends TileRail {

	public static final int MIN_FUSE = 0;
	public static final int MAX_FUSE = 500;
	private int fuse = 80;

	public TileRailPriming() {
		super(EnumRail.PRIMING);
	}

	public int getFuse() {
		return fuse;
	}

	/**
	 * Kept between MIN_FUSE and MAX_FUSE.
	 */
	public void setFuse(int fuse) {
		this.fuse = Math.max(MIN_FUSE, Math.min(MAX_FUSE, fuse));
	}

	@Override
	public boolean blockActivated(xb player) {
		GUILauncher.openPrimingGUI(player, this);
		return true;
	}

	/**
	 * A passing TNT cart that is not yet primed is primed with this fuse.
	 */
	@Override
	public void onMinecartPass(vq world, ajl cart, int x, int y, int z) {
		if (cart instanceof EntityCartTNT && !((EntityCartTNT) cart).primed) {
			((EntityCartTNT) cart).primed = true;
			((EntityCartTNT) cart).fuse = fuse;
		}
	}

	@Override
	public void a(abx nbt) {
		super.a(nbt);
		setFuse(nbt.f("fuse"));
	}

	@Override
	public void b(abx nbt) {
		super.b(nbt);
		nbt.a("fuse", fuse);
	}

	@Override
	protected int getPacketBits() {
		return fuse;
	}

	@Override
	protected void readPacketBits(int bits) {
		fuse = bits;
	}
}
