/*
 * Implements a switch rail whose tile entity keeps three flags (reversed, direction, switched) and
 * a short spring countdown. While switched or sprung, getBasicRailMetadata gives carts a corner
 * shape instead of the straight one, picked by direction and reversed. On the host, k_ counts the
 * spring down every fourth tick and restarts it while a cart sits on the diverging side, which the
 * direction flag locates. Orientation and direction come from neighbour checks on placement and on
 * neighbour change. Flags persist through NBT and reach clients packed as bits of one int.
 */
package railcraft.common.rails;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;

import unnamed.abx;
import unnamed.acy;
import unnamed.aiw;
import unnamed.ajl;
import unnamed.vq;
import unnamed.xb;
import unnamed.zu;

public class TileRailSwitch extends TileRail implements IRailSwitch {

	/**
	 * The masks are distinct bits, so all four flags pack into one int; for example reversed plus
	 * sprung gives 0x1 | 0x8 = 9.
	 */
	private static final int REVERSE_MASK = 0x1;
	private static final int DIRECTION_MASK = 0x2;
	private static final int SWITCH_MASK = 0x4;
	private static final int SPRING_MASK = 0x8;
	/**
	 * Counted in steps of four ticks, because k_ only decrements every fourth tick, so the spring
	 * lasts about 12 ticks after the last cart leaves.
	 */
	private static final int SPRING_DURATION = 3;
	private int spring;
	private int ticks;
	private boolean reversed;
	private boolean direction;
	private boolean switched;

	public TileRailSwitch() {
		super(EnumRail.SWITCH);
	}

	protected TileRailSwitch(EnumRail t) {
		super(t);
	}

	@Override
	public int getBlockTexture(aiw world, int x, int y, int z, int side) {
		// Reversed adds 2 and switched or sprung adds 1, so each rail type uses four consecutive
		// texture indices from its base.
		int texture = getRailType().getTextureIndex();
		if (reversed)
			texture += 2;
		if (switched || spring > 0)
			texture++;
		return texture;
	}

	@Override
	public int getBasicRailMetadata(aiw world, ajl cart, int x, int y, int z) {
		int meta = world.e(x, y, z);
		// A null cart always gets the stored metadata; only a real cart sees the corner while
		// switched or sprung.
		if (cart != null && (switched || spring > 0)) {
			// Example: north-south, direction true, not reversed gives WEST_NORTH_CORNER.
			if (meta == EnumRailMeta.NORTH_SOUTH.getValue()) {
				if (direction)
					if (reversed)
						meta = EnumRailMeta.WEST_SOUTH_CORNER.getValue();
					else
						meta = EnumRailMeta.WEST_NORTH_CORNER.getValue();
				else if (reversed)
					meta = EnumRailMeta.EAST_NORTH_CORNER.getValue();
				else
					meta = EnumRailMeta.EAST_SOUTH_CORNER.getValue();
			} else if (meta == EnumRailMeta.EAST_WEST.getValue()) {
				if (direction)
					if (reversed)
						meta = EnumRailMeta.WEST_NORTH_CORNER.getValue();
					else
						meta = EnumRailMeta.EAST_NORTH_CORNER.getValue();
				else if (reversed)
					meta = EnumRailMeta.EAST_SOUTH_CORNER.getValue();
				else
					meta = EnumRailMeta.WEST_SOUTH_CORNER.getValue();
			}
		}
		return meta;
	}

	@Override
	public boolean canUpdate() {
		return true;
	}

	public void k_() {
		ticks++;
		// ticks advances on every side, but only the host runs the spring logic.
		if (Railcraft.gameIsNotHost())
			return;
		if (ticks % 4 == 0) {
			// Example: spring 1 with no cart drops to 0, so its zero state flips from false to
			// true and the check below fires.
			boolean springState = spring == 0;
			if (spring > 0)
				spring--;
			if (minecartOnDiverging())
				spring = SPRING_DURATION;
			// refresh the block only when the spring state has changed
			if (springState ^ spring == 0)
				i.j(j, k, l);
		}
	}

	@Override
	public boolean onCrowbarClick(vq world, int x, int y, int z, int side, xb player) {
		reversed = !reversed;
		world.j(x, y, z);
		return true;
	}

	@Override
	public void onBlockPlaced(vq world, int x, int y, int z, int side) {
		if (Railcraft.gameIsHost()) {
			determineDirection();
			this.i.j(this.j, this.k, l);
		}
	}

	@Override
	public void onNeighborBlockChange(vq world, int x, int y, int z, int id) {
		// Orientation runs before direction, because direction reads the metadata that orientation
		// may rewrite.
		if (acy.e(id) && Railcraft.gameIsHost()) {
			determineOrientation();
			determineDirection();
			this.i.j(this.j, this.k, l);
		}
		super.onNeighborBlockChange(world, x, y, z, id);
	}

	private void determineOrientation() {
		int x = this.j;
		int y = this.k;
		int z = this.l;
		int meta = this.i.e(x, y, z);
		// North-south becomes metadata 1 when both x neighbours pass acy.h, and east-west becomes
		// 0 when both z neighbours do.
		if (meta == EnumRailMeta.NORTH_SOUTH.getValue()) {
			if (acy.h(this.i, x + 1, y, z) && acy.h(this.i, x - 1, y, z))
				this.i.c(x, y, z, 1);
		} else if (meta == EnumRailMeta.EAST_WEST.getValue())
			if (acy.h(this.i, x, y, z + 1) && acy.h(this.i, x, y, z - 1))
				this.i.c(x, y, z, 0);
	}

	private void determineDirection() {
		int x = this.j;
		int y = this.k;
		int z = this.l;
		int meta = this.i.e(x, y, z);
		if (meta == EnumRailMeta.NORTH_SOUTH.getValue()) {
			int xx = x;
			// If both sides pass, the x-1 side wins; minecartOnDiverging later looks at the same
			// side.
			if (acy.h(this.i, x - 1, y, z)) {
				xx--;
				direction = true;
			} else {
				xx++;
				direction = false;
			}
			if (acy.h(this.i, xx, y, z)) {
				int otherMeta = this.i.e(xx, y, z);
				// A north-south neighbour on the diverging side is turned east-west.
				if (otherMeta == EnumRailMeta.NORTH_SOUTH.getValue())
					this.i.c(xx, y, z, EnumRailMeta.EAST_WEST.getValue());
			}
		} else if (meta == EnumRailMeta.EAST_WEST.getValue())
			if (acy.h(this.i, x, y, z - 1))
				direction = true;
			else
				direction = false;
	}

	private boolean minecartOnDiverging() {
		int x = this.j;
		int y = this.k;
		int z = this.l;
		int meta = this.i.e(x, y, z);
		// Moves one block toward the direction side; any other metadata checks the switch's own
		// position.
		if (meta == EnumRailMeta.NORTH_SOUTH.getValue()) {
			if (direction)
				x--;
			else
				x++;
		} else if (meta == EnumRailMeta.EAST_WEST.getValue())
			if (direction)
				z--;
			else
				z++;
		return RailcraftUtils.isMinecartOnRailAt(this.i, x, y, z);
	}

	@Override
	public boolean isFlexibleRail(vq world, int x, int y, int z) {
		return false;
	}

	@Override
	public boolean canMakeSlopes(vq world, int x, int y, int z) {
		return false;
	}

	@Override
	public void onMinecartPass(vq world, ajl cart, int x, int y, int z) {
	}

	@Override
	public void a(abx nbt) {
		super.a(nbt);
		// spring is not stored, so a reloaded switch starts unsprung.
		reversed = nbt.n("Reversed");
		direction = nbt.n("Direction");
		switched = nbt.n("Switched");
	}

	@Override
	public void b(abx nbt) {
		super.b(nbt);
		nbt.a("Reversed", reversed);
		nbt.a("Direction", direction);
		nbt.a("Switched", switched);
	}

	@Override
	public zu getDescriptionPacket() {
		int bit = reversed ? REVERSE_MASK : 0;
		bit |= direction ? DIRECTION_MASK : 0;
		bit |= switched ? SWITCH_MASK : 0;
		bit |= spring > 0 ? SPRING_MASK : 0;
		return BlockRailAdvanced.getRailTileEntityPacket(this, bit);
	}

	public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] data, float[] floats, String[] strings) {
		// data[0] is the rail type id and data[1] holds the flag bits from getDescriptionPacket.
		EnumRail r = EnumRail.fromId(data[0]);
		TileRailSwitch tile = (TileRailSwitch) r.getBlockEntity();
		tile.reversed = (data[1] & REVERSE_MASK) != 0;
		tile.direction = (data[1] & DIRECTION_MASK) != 0;
		tile.switched = (data[1] & SWITCH_MASK) != 0;
		// Masking keeps the raw bit, so spring becomes 8 or 0. Clients return early in k_, so the
		// value holds until the next packet.
		tile.spring = data[1] & SPRING_MASK;
		tile.needsUpdate = false;
		world.a(x, y, z, tile);
		world.j(x, y, z);
	}

	@Override
	public boolean isReversed() {
		return reversed;
	}

	@Override
	public void setReversed(boolean reversed) {
		this.reversed = reversed;
		i.j(j, k, l);
	}

	@Override
	public boolean isSwitched() {
		return switched;
	}

	@Override
	public void setSwitched(boolean switched) {
		this.switched = switched;
		i.j(j, k, l);
	}

	@Override
	public boolean getDirection() {
		return direction;
	}
}
