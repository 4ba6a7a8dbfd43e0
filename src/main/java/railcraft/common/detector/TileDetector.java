/*
 * Drives a detector block's output from the minecarts around it. On each update on the host, k_
 * calls testForCarts. That method takes the value i.e(j, k, l) and uses it to choose one test,
 * which it runs over the carts that RailcraftUtils.getMinecartsOnAllSides returns. When the result
 * differs from the cached powered flag, k_ stores it and notifies neighbours on the side held in
 * direction. Both fields are written to and read from NBT and sent in a description packet.
 * handleTileEntityPacket rebuilds a tile from the packet values, and the wrench methods read and
 * change direction.
 */
package railcraft.common.detector;

import ic2.api.IWrenchable;

import java.util.Iterator;
import java.util.List;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftUtils;
import railcraft.common.TileEntityRC;
import railcraft.common.carts.EntityCartEnergy;

import unnamed.ModLoaderMp;
import unnamed.Packet230ModLoader;
import unnamed.abx;
import unnamed.ajl;
import unnamed.ba;
import unnamed.mod_Railcraft;
import unnamed.vq;
import unnamed.vr;
import unnamed.xb;
import unnamed.zu;

public class TileDetector extends TileEntityRC implements IWrenchable {

	/**
	 * direction is the side that k_ notifies on a change, and it is what getFacing and setFacing
	 * expose to the wrench interface.
	 */
	public int direction = 0;
	/**
	 * Caches the last testForCarts result. k_ acts only when a new result differs from it, so
	 * neighbours are notified on a change rather than on every update.
	 */
	public boolean powered = false;

	/**
	 * Each branch returns true at the first matching cart in the list. An empty list, or a value
	 * of i.e(j, k, l) that matches none of the Detector metas, falls through to false.
	 */
	public boolean testForCarts() {
		int meta = i.e(j, k, l);
		List carts = RailcraftUtils.getMinecartsOnAllSides(i, j, k, l);
		if(meta == BlockDetector.Detector.STORAGE.getMeta()) {
			for(ajl cart : (List<ajl>) carts) {
				if(cart.isStorageCart())
					return true;
			}
		} else if(meta == BlockDetector.Detector.ANY.getMeta()) {
			// ANY is the only branch that counts carts without inspecting them.
			return !carts.isEmpty();
		} else if(meta == BlockDetector.Detector.EMPTY.getMeta()) {
			for(ajl cart : (List<ajl>) carts) {
				// A cart that cannot be ridden never counts as EMPTY, even when its i is null.
				if(cart.canBeRidden() && cart.i == null)
					return true;
			}
		} else if(meta == BlockDetector.Detector.MOB.getMeta()) {
			for(ajl cart : (List<ajl>) carts) {
				if(cart.i != null && cart.i instanceof vr)
					return true;
			}
		} else if(meta == BlockDetector.Detector.POWERED.getMeta()) {
			for(Iterator iterator = carts.iterator(); iterator.hasNext();) {
				ajl cart = (ajl) iterator.next();
				if(cart.isPoweredCart())
					return true;
			}
		} else if(meta == BlockDetector.Detector.PLAYER.getMeta()) {
			for(Iterator iterator = carts.iterator(); iterator.hasNext();) {
				ajl cart = (ajl) iterator.next();
				if(cart.i instanceof xb)
					return true;
			}
		} else if(meta == BlockDetector.Detector.EXPLOSIVE.getMeta()) {
			for(Iterator iterator = carts.iterator(); iterator.hasNext();) {
				ajl cart = (ajl) iterator.next();
				if(cart.getEntityData().n("Explosive"))
					return true;
			}
		} else if(meta == BlockDetector.Detector.ENERGY.getMeta()) {
			for(Iterator iterator = carts.iterator(); iterator.hasNext();) {
				ajl cart = (ajl) iterator.next();
				if(cart instanceof EntityCartEnergy)
					return true;
			}
		} else if(meta == BlockDetector.Detector.GROWTH.getMeta()) {
			for(ajl cart : (List<ajl>) carts) {
				// GROWTH matches only a cart whose i is a ba whose l() returns false. Carts whose
				// ba returns true are skipped and the search goes on.
				if(cart.i instanceof ba) {
					ba animal = (ba) cart.i;
					if(!animal.l())
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * Base detectors have no settings to edit, so activation does nothing and reports false.
	 * Subclasses with settings override this.
	 */
	public boolean blockActivated(xb player) {
		return false;
	}

	@Override
	public void b(abx nbt) {
		super.b(nbt);
		nbt.a("direction", direction);
		nbt.a("powered", powered);
	}

	@Override
	public void a(abx nbt) {
		super.a(nbt);
		direction = nbt.f("direction");
		powered = nbt.n("powered");
	}

	public boolean canUpdate() {
		return true;
	}

	public void k_() {
		// On a client this method returns at once, so powered there changes only through the
		// description packet.
		if(Railcraft.gameIsNotHost())
			return;

		boolean cartDetected = testForCarts();
		// Example: powered is false and a matching cart arrives, so the result is true. The new
		// value is stored and the notifications run. On later updates with the cart still present
		// nothing happens, until the cart leaves and the result flips back to false.
		if(cartDetected != powered) {
			powered = cartDetected;
			i.j(j, k, l);
			i.j(j, k, l, RailcraftBlocks.getBlockDetector().bO);
			// Because the side comes from direction, the first state change after setFacing
			// notifies the new side.
			RailcraftUtils.notifyBlocksOfNeighborChangeOnSide(i, j, k, l, RailcraftBlocks.getBlockDetector().bO, direction);
		}
	}

	@Override
	public zu getDescriptionPacket() {
		Packet230ModLoader packet = new Packet230ModLoader();
		packet.modId = ModLoaderMp.ID;
		packet.packetType = ModLoaderMp.PACKET_TILE_ENTITY;
		packet.m = true;
		// Layout: 0 mod id, 1 detector tile type, 2 to 4 j, k and l, 5 direction, 6 powered as 1
		// or 0. The subclasses keep these first seven positions.
		packet.dataInt = new int[7];
		packet.dataInt[0] = mod_Railcraft.instance.getId();
		packet.dataInt[1] = RailcraftUtils.TILE_ENTITY_ID_DETECTOR;
		packet.dataInt[2] = j;
		packet.dataInt[3] = k;
		packet.dataInt[4] = l;
		packet.dataInt[5] = direction;
		packet.dataInt[6] = powered ? 1 : 0;
		return packet;
	}

	/**
	 * Reads direction from dataInt[0] and powered from dataInt[1], in the same order as packet
	 * indexes 5 and 6. Any nonzero powered value reads as true. A fresh tile is built and handed
	 * to world.a rather than the existing one being updated.
	 */
	public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] dataInt, float[] dataFloat, String[] dataString) {
		TileDetector tile = new TileDetector();
		tile.direction = dataInt[0];
		tile.powered = dataInt[1] != 0;
		tile.needsUpdate = false;
		world.a(x, y, z, tile);
		world.j(x, y, z);
	}

	@Override
	public boolean wrenchCanSetFacing(xb player, int side) {
		// Refuses only a side equal to the current direction, so every other side is accepted.
		if(direction == side)
			return false;
		return true;
	}

	@Override
	public void setFacing(short facing) {
		direction = facing;
		i.j(j, k, l);
	}

	@Override
	public short getFacing() {
		return (short) direction;
	}

	@Override
	public boolean wrenchCanRemove(xb entityPlayer) {
		return true;
	}

	@Override
	public float getWrenchDropRate() {
		return 0.0F;
	}
}
