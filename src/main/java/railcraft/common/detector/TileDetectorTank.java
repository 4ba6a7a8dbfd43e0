/*
 * A detector that matches tank carts by the item in its single inventory slot. getBucketLiquidId
 * turns that item into 0 (any tank cart), -1 (empty tank carts) or a liquid id, and testForCarts
 * compares the result with each tank cart's liquid and quantity. The inventory methods from ic
 * manage the slot, and it is saved to NBT as a tagged Items list. The description packet carries
 * only the base fields.
 */
package railcraft.common.detector;

import java.util.List;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartTank;

import unnamed.ModLoaderMp;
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

	/**
	 * A single slot. The item in it selects which tank carts match.
	 */
	private yq[] contents = new yq[1];

	// 0 matches any tank cart, -1 matches empty tank carts
	public int getBucketLiquidId() {
		if(contents[0] != null) {
			// An item whose c equals ww.aw.bO yields -1. Any other item is mapped through
			// RailcraftUtils.getLiquidForBucket.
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
				// Only EntityCartTank instances are considered. Examples: with id 5, a tank cart
				// holding id 5 with quantity 0 does not match. With -1, a cart with quantity 0
				// matches whatever its liquid id.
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
		// The GUI opens only on the host, but activation reports true on both sides.
		if(Railcraft.gameIsHost())
			GUILauncher.openTankDetectorGUI(player, this);
		return true;
	}

	@Override
	public void b(abx nbt) {
		super.b(nbt);
		mu tagList = new mu();
		// Empty slots are not written at all.
		for(int slot = 0; slot < contents.length; slot++) {
			if(contents[slot] != null) {
				abx slotTag = new abx();
				slotTag.a("Slot", (byte) slot);
				contents[slot].b(slotTag);
				tagList.a(slotTag);
			}
		}

		nbt.a("Items", tagList);
	}

	@Override
	public void a(abx nbt) {
		super.a(nbt);
		mu tagList = nbt.m("Items");
		// a() returns the current array length, which is one, so this allocates a fresh
		// one-element array and drops any item held before the list is read.
		contents = new yq[a()];
		for(int index = 0; index < tagList.d(); index++) {
			abx slotTag = (abx) tagList.a(index);
			// & 0xff yields 0-255, so only the upper bound check can reject an entry, and such
			// entries are dropped.
			int slot = slotTag.d("Slot") & 0xff;
			if(slot >= 0 && slot < contents.length)
				contents[slot] = yq.a(slotTag);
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
		// The array has one element, so any slot other than 0 passed to a(int, int), f_ or a(int,
		// yq) throws ArrayIndexOutOfBoundsException.
		return contents.length;
	}

	@Override
	public yq a(int slot, int amount) {
		if(contents[slot] != null) {
			// A request for at least the whole stack empties the slot and returns the stored
			// object itself. Otherwise a(amount) splits it, and the slot is cleared if nothing remains.
			if(contents[slot].a <= amount) {
				yq stack = contents[slot];
				contents[slot] = null;
				C_();
				return stack;
			}
			yq split = contents[slot].a(amount);
			if(contents[slot].a == 0)
				contents[slot] = null;
			C_();
			return split;
		}
		// An empty slot yields null for any amount.
		return null;
	}

	@Override
	public int d() {
		// 64 is the cap that a(int, yq) applies to a stored item's a field.
		return 64;
	}

	@Override
	public yq f_(int slot) {
		// Returns the stored object itself, so changes to it change the slot.
		return contents[slot];
	}

	@Override
	public void a(int slot, yq itemstack) {
		// The object is stored by reference and then clamped, so the caller's object changes as
		// well. Example: an a of 80 becomes 64. Passing null empties the slot.
		contents[slot] = itemstack;
		if(itemstack != null && itemstack.a > d())
			itemstack.a = d();
		C_();
	}

	@Override
	public zu getDescriptionPacket() {
		Packet230ModLoader packet = new Packet230ModLoader();
		packet.modId = ModLoaderMp.ID;
		packet.packetType = ModLoaderMp.PACKET_TILE_ENTITY;
		packet.m = true;
		// Only the seven base ints are sent. The slot is not, so the tile built by
		// handleTileEntityPacket starts with an empty slot.
		packet.dataInt = new int[7];
		packet.dataInt[0] = mod_Railcraft.instance.getId();
		packet.dataInt[1] = RailcraftUtils.TILE_ENTITY_ID_DETECTOR_TANK;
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
