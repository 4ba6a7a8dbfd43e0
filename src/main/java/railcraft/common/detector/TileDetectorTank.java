package railcraft.common.detector;

import java.util.List;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartTank;

import unnamed.Packet230ModLoader;
import unnamed.abx;
import unnamed.ajl;
import unnamed.ic;
import unnamed.mod_Railcraft;
import unnamed.mu;
import unnamed.vq;
import unnamed.ww;
import unnamed.xb;
import unnamed.yq;
import unnamed.zu;

public class TileDetectorTank extends TileDetector implements ic {

	private yq[] contents = new yq[1];

	// 0 matches any tank cart, -1 matches empty tank carts
	public int getBucketLiquidId() {
		if(contents[0] != null) {
			if(contents[0].c == ww.aw.bO)
				return -1;
			return RailcraftUtils.getLiquidForBucket(contents[0]);
		}

		return 0;
	}

	@Override
	public boolean testForCarts() {
		List carts = RailcraftUtils.getMinecartsOnAllSides(i, j, k, l);
		for(ajl cart : (List<ajl>) carts) {
			if(cart instanceof EntityCartTank) {
				EntityCartTank tankCart = (EntityCartTank) cart;
				// 0 accepts any tank cart regardless of what it holds. getBucketLiquidId is
				// re-evaluated for each comparison.
				if(getBucketLiquidId() == 0)
					return true;
				else if(getBucketLiquidId() == tankCart.getLiquidId() && tankCart.getLiquidQuantity() > 0)
					return true;
				else if(getBucketLiquidId() == -1 && tankCart.getLiquidQuantity() <= 0)
					return true;
			}
		}
		return false;
	}

	@Override
	public boolean blockActivated(xb player) {
		// The GUI opens only on the host, but true is returned on both sides.
		if(Railcraft.gameIsHost())
			GUILauncher.openTankDetectorGUI(player, this);
		return true;
	}

	@Override
	public void b(abx nbttagcompound) {
		super.b(nbttagcompound);
		mu nbttaglist = new mu();
		// Local i shadows the field i inside this loop. Empty slots are not written at all.
		for(int i = 0; i < contents.length; i++) {
			if(contents[i] != null) {
				abx nbttagcompound1 = new abx();
				// The slot index is stored as a byte and read back with & 0xff.
				nbttagcompound1.a("Slot", (byte) i);
				contents[i].b(nbttagcompound1);
				nbttaglist.a(nbttagcompound1);
			}
		}

		nbttagcompound.a("Items", nbttaglist);
	}

	@Override
	public void a(abx nbttagcompound) {
		super.a(nbttagcompound);
		mu nbttaglist = nbttagcompound.m("Items");
		// a() returns contents.length, so the array keeps its single slot.
		contents = new yq[a()];
		for(int i = 0; i < nbttaglist.d(); i++) {
			abx nbttagcompound1 = (abx) nbttaglist.a(i);
			// Local j shadows the field j here. & 0xff yields 0-255, so only the upper bound check
			// can reject an entry, and such entries are dropped.
			int j = nbttagcompound1.d("Slot") & 0xff;
			if(j >= 0 && j < contents.length)
				contents[j] = yq.a(nbttagcompound1);
		}
	}

	// Non-Sidesensitve Inventory
	@Override
	public String c() {
		return "Detector - Tank";
	}

	@Override
	public boolean a_(xb entityplayer) {
		return true;
	}

	@Override
	public void e() {
	}

	@Override
	public void D_() {
	}

	@Override
	public int a() {
		return contents.length;
	}

	@Override
	public yq a(int i, int j) {
		if(contents[i] != null) {
			// A request for at least the whole stack empties the slot and returns the stored
			// object itself. Otherwise a(j) splits it, and the slot is cleared if nothing remains.
			if(contents[i].a <= j) {
				yq itemstack = contents[i];
				contents[i] = null;
				C_();
				return itemstack;
			}
			yq itemstack1 = contents[i].a(j);
			if(contents[i].a == 0)
				contents[i] = null;
			C_();
			return itemstack1;
		}
		return null;
	}

	@Override
	public int d() {
		return 64;
	}

	@Override
	public yq f_(int i) {
		return contents[i];
	}

	@Override
	public void a(int i, yq itemstack) {
		contents[i] = itemstack;
		// The stack is stored first, then its a is clamped to d(): 70 becomes 64.
		if(itemstack != null && itemstack.a > d())
			itemstack.a = d();
		C_();
	}

	@Override
	public zu getDescriptionPacket() {
		Packet230ModLoader packet = new Packet230ModLoader();
		packet.modId = "ModLoaderMP".hashCode();
		packet.packetType = 1;
		packet.m = true;
		// Only direction and powered are sent; slot contents stay on the host.
		packet.dataInt = new int[7];
		packet.dataInt[0] = mod_Railcraft.instance.getId();
		packet.dataInt[1] = 6; // Tank Detector ID
		packet.dataInt[2] = j;
		packet.dataInt[3] = k;
		packet.dataInt[4] = l;
		packet.dataInt[5] = direction;
		packet.dataInt[6] = powered ? 1 : 0;
		return packet;
	}

	public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] dataInt, float[] dataFloat, String[] dataString) {
		TileDetectorTank tile = new TileDetectorTank();
		tile.direction = dataInt[0];
		tile.powered = dataInt[1] != 0;
		tile.needsUpdate = false;
		world.a(x, y, z, tile);
		world.j(x, y, z);
	}
}
