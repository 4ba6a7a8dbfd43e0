/*
 * A detector that powers when a cart's i is one of several animal classes whose flag is on. The
 * seven flags start true and are saved to NBT next to the base fields. They are packed into one
 * bitmask int for the description packet and unpacked by the packet handler. Activation opens a
 * GUI for editing them.
 */
package railcraft.common.detector;

import java.util.List;

import railcraft.GUILauncher;
import railcraft.common.RailcraftUtils;

import unnamed.ModLoaderMp;
import unnamed.Packet230ModLoader;
import unnamed.abx;
import unnamed.ajl;
import unnamed.ba;
import unnamed.cn;
import unnamed.mod_Railcraft;
import unnamed.ni;
import unnamed.pt;
import unnamed.qg;
import unnamed.tj;
import unnamed.vq;
import unnamed.wt;
import unnamed.xb;
import unnamed.zu;

public class TileDetectorAnimal extends TileDetector {

	/**
	 * All flags start true, so a new detector matches every listed class and any other ba.
	 */
	public boolean chicken = true;
	public boolean cow = true;
	public boolean pig = true;
	public boolean sheep = true;
	public boolean mooshroom = true;
	public boolean wolf = true;
	public boolean other = true;

	@Override
	public boolean testForCarts() {
		List carts = RailcraftUtils.getMinecartsOnAllSides(i, j, k, l);
		// Specific animal types are checked before the generic animal case
		for(ajl cart : (List<ajl>) carts) {
			// Each cart takes only the first branch whose class check passes. If that branch's
			// flag is false, the cart is not tried against later branches. Example: with chicken
			// off and other on, a cart whose i is a qg matches nothing, even if qg were also a ba.
			// Carts whose i fits no branch are skipped.
			if(cart.i instanceof qg) {
				if(chicken)
					return true;
			} else if(cart.i instanceof tj) {
				if(cow)
					return true;
			} else if(cart.i instanceof pt) {
				if(pig)
					return true;
			} else if(cart.i instanceof cn) {
				if(sheep)
					return true;
			} else if(cart.i instanceof ni) {
				if(mooshroom)
					return true;
			} else if(cart.i instanceof wt) {
				if(wolf)
					return true;
			} else if(cart.i instanceof ba) {
				if(other)
					return true;
			}
		}
		return false;
	}

	@Override
	public boolean blockActivated(xb player) {
		// Opens the settings GUI and always reports true.
		GUILauncher.openAnimalDetectorGUI(player, this);
		return true;
	}

	@Override
	public void b(abx nbt) {
		super.b(nbt);
		nbt.a("chicken", chicken);
		nbt.a("cow", cow);
		nbt.a("pig", pig);
		nbt.a("sheep", sheep);
		nbt.a("mooshroom", mooshroom);
		nbt.a("wolf", wolf);
		nbt.a("other", other);
	}

	@Override
	public void a(abx nbt) {
		super.a(nbt);
		chicken = nbt.n("chicken");
		cow = nbt.n("cow");
		pig = nbt.n("pig");
		sheep = nbt.n("sheep");
		mooshroom = nbt.n("mooshroom");
		wolf = nbt.n("wolf");
		other = nbt.n("other");
	}

	@Override
	public zu getDescriptionPacket() {
		Packet230ModLoader packet = new Packet230ModLoader();
		packet.modId = ModLoaderMp.ID;
		packet.packetType = ModLoaderMp.PACKET_TILE_ENTITY;
		packet.m = true;
		packet.dataInt = new int[8];
		packet.dataInt[0] = mod_Railcraft.instance.getId();
		packet.dataInt[1] = RailcraftUtils.TILE_ENTITY_ID_DETECTOR_ANIMAL;
		packet.dataInt[2] = j;
		packet.dataInt[3] = k;
		packet.dataInt[4] = l;
		packet.dataInt[5] = direction;
		packet.dataInt[6] = powered ? 1 : 0;
		// Bit values: chicken 1, cow 2, pig 4, sheep 8, mooshroom 16, wolf 32, other 64. Example:
		// all flags on gives 127, and only cow and wolf on gives 34.
		int bitmask = 0;
		bitmask |= chicken ? 1 : 0;
		bitmask |= cow ? 2 : 0;
		bitmask |= pig ? 4 : 0;
		bitmask |= sheep ? 8 : 0;
		bitmask |= mooshroom ? 16 : 0;
		bitmask |= wolf ? 32 : 0;
		bitmask |= other ? 64 : 0;
		packet.dataInt[7] = bitmask;
		return packet;
	}

	public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] dataInt, float[] dataFloat, String[] dataString) {
		TileDetectorAnimal tile = new TileDetectorAnimal();
		tile.direction = dataInt[0];
		tile.powered = dataInt[1] != 0;
		// dataInt[2] holds the bitmask written at packet index 7, and it is decoded with the same
		// bit values.
		tile.chicken = (dataInt[2] & 1) != 0;
		tile.cow = (dataInt[2] & 2) != 0;
		tile.pig = (dataInt[2] & 4) != 0;
		tile.sheep = (dataInt[2] & 8) != 0;
		tile.mooshroom = (dataInt[2] & 16) != 0;
		tile.wolf = (dataInt[2] & 32) != 0;
		tile.other = (dataInt[2] & 64) != 0;
		tile.needsUpdate = false;
		world.a(x, y, z, tile);
		world.j(x, y, z);
	}
}
