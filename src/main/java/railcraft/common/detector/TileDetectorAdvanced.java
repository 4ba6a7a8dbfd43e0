/*
 * A configurable detector that powers when any cart around it passes any of the tests the player
 * has switched on. Eight boolean flags each enable one test. testForCarts combines them across
 * every cart, and the flags are saved to NBT next to the base fields, sent in the description
 * packet after the base fields, and restored by the packet handler. Activation opens a GUI for
 * editing the flags.
 */
package railcraft.common.detector;

import java.util.List;

import railcraft.GUILauncher;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartTank;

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

public class TileDetectorAdvanced extends TileDetector {

	/**
	 * Each flag enables one test in testForCarts. All start false, so a new advanced detector
	 * matches no cart until a flag is set.
	 */
	public boolean storage;
	public boolean empty;
	public boolean mob;
	public boolean furnace;
	public boolean player;
	public boolean explosive;
	public boolean animal;
	public boolean tank;

	@Override
	public boolean testForCarts() {
		List carts = RailcraftUtils.getMinecartsOnAllSides(i, j, k, l);
		// For each cart the enabled tests are tried in turn, and the first success returns true,
		// so the result is the OR of every enabled test over every cart. Example: with only
		// storage and tank enabled, a lone tank cart that is not a storage cart powers the block
		// through the tank test.
		for(ajl cart : (List<ajl>) carts) {
			if(storage) {
				if(cart.isStorageCart())
					return true;
			}
			if(empty) {
				// Same rule as the base EMPTY case: the cart must be rideable and its i must be
				// null.
				if(cart.canBeRidden())
					if(cart.i == null)
						return true;
			}
			if(mob)
				if(cart.i instanceof vr)
					return true;

			if(furnace)
				if(cart.isPoweredCart())
					return true;

			if(player)
				if(cart.i instanceof xb)
					return true;

			if(explosive)
				if(cart.getEntityData().n("Explosive"))
					return true;

			// Unlike the base GROWTH test, this matches any ba in i without checking l().
			if(animal)
				if(cart.i instanceof ba)
					return true;

			// The tank flag tests for EntityCartTank, and this class has no test for
			// EntityCartEnergy.
			if(tank)
				if(cart instanceof EntityCartTank)
					return true;
		}
		return false;
	}

	@Override
	public boolean blockActivated(xb player) {
		// The GUI opens with no host check, and activation always reports true.
		GUILauncher.openAdvancedDetectorGUI(player, this);
		return true;
	}

	@Override
	public void b(abx nbt) {
		super.b(nbt);
		nbt.a("storage", storage);
		nbt.a("empty", empty);
		nbt.a("mob", mob);
		nbt.a("furnace", furnace);
		nbt.a("player", player);
		nbt.a("explosive", explosive);
		nbt.a("animal", animal);
		nbt.a("tank", tank);
	}

	@Override
	public void a(abx nbt) {
		super.a(nbt);
		storage = nbt.n("storage");
		empty = nbt.n("empty");
		mob = nbt.n("mob");
		furnace = nbt.n("furnace");
		player = nbt.n("player");
		explosive = nbt.n("explosive");
		animal = nbt.n("animal");
		tank = nbt.n("tank");
	}

	@Override
	public zu getDescriptionPacket() {
		Packet230ModLoader packet = new Packet230ModLoader();
		packet.modId = ModLoaderMp.ID;
		packet.packetType = ModLoaderMp.PACKET_TILE_ENTITY;
		packet.m = true;
		// Fifteen ints: the seven base positions, then the eight flags at indexes 7 to 14 in field
		// order.
		packet.dataInt = new int[15];
		packet.dataInt[0] = mod_Railcraft.instance.getId();
		packet.dataInt[1] = RailcraftUtils.TILE_ENTITY_ID_DETECTOR_ADVANCED;
		packet.dataInt[2] = j;
		packet.dataInt[3] = k;
		packet.dataInt[4] = l;
		packet.dataInt[5] = direction;
		packet.dataInt[6] = powered ? 1 : 0;
		packet.dataInt[7] = storage ? 1 : 0;
		packet.dataInt[8] = empty ? 1 : 0;
		packet.dataInt[9] = mob ? 1 : 0;
		packet.dataInt[10] = furnace ? 1 : 0;
		packet.dataInt[11] = player ? 1 : 0;
		packet.dataInt[12] = explosive ? 1 : 0;
		packet.dataInt[13] = animal ? 1 : 0;
		packet.dataInt[14] = tank ? 1 : 0;
		return packet;
	}

	public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] dataInt, float[] dataFloat, String[] dataString) {
		// The handler reads dataInt[0] to dataInt[9] in the order of packet indexes 5 to 14:
		// direction, powered, then the flags.
		TileDetectorAdvanced tile = new TileDetectorAdvanced();
		tile.direction = dataInt[0];
		tile.powered = dataInt[1] != 0;
		tile.storage = dataInt[2] != 0;
		tile.empty = dataInt[3] != 0;
		tile.mob = dataInt[4] != 0;
		tile.furnace = dataInt[5] != 0;
		tile.player = dataInt[6] != 0;
		tile.explosive = dataInt[7] != 0;
		tile.animal = dataInt[8] != 0;
		tile.tank = dataInt[9] != 0;

		tile.needsUpdate = false;
		world.a(x, y, z, tile);
		world.j(x, y, z);
	}
}
