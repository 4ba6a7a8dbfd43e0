/*
 * Holds an energy store that the energy network fills through injectEnergy. Each host call of k_
 * looks for a minecart on the getFacing side, moves energy into it with move, and sets the
 * redstone output through setPowered. Output is off while energy flows or no cart is present, and
 * on once a stopped cart is done. Subclasses change the direction by overriding getFacing, move
 * and mayRelease. Energy and the powered flag are saved and restored under the keys "energy" and
 * "Powered".
 */
package railcraft.common.utility;

import ic2.api.IEnergySink;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.EnumDirection;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartEnergy;

import unnamed.abx;
import unnamed.ajl;
import unnamed.vq;
import unnamed.xb;
import unnamed.zu;

/**
 * An energy loader: a store the energy network fills, which charges the energy cart below it at
 * the transfer rate and gives redstone to let the cart go.
 */
public class TileEnergyLoader extends TileUtility implements IEnergySink {

    private final String name;
    protected int energy;
    /**
     * Fixed at 10000 with no setter, so bar scaling and the room left for input always measure
     * against this value.
     */
    private int capacity = 10000;
    private int transferRate = 32;
    private boolean powered;

    public TileEnergyLoader() {
        this(EnumUtility.ENERGY_LOADER, "Energy Loader");
    }

    protected TileEnergyLoader(EnumUtility type, String name) {
        super(type);
        this.name = name;
    }

    public String c() {
        return name;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getTransferRate() {
        return transferRate;
    }

    /**
     * Integer division rounds down, so a store of 5000 with scale 48 gives 5000 * 48 / 10000 = 24.
     */
    public int getEnergyBarScaled(int scale) {
        return energy * scale / capacity;
    }

    @Override
    public int injectEnergy(int amount) {
        // The store takes only what fits and the rest is returned: with 9990 stored and 32
        // offered, it takes 10 and returns 22.
        int taken = Math.min(amount, capacity - energy);
        energy += taken;
        return amount - taken;
    }

    /** The side the cart stands on. */
    protected int getFacing() {
        return EnumDirection.DOWN.getValue();
    }

    /** Moves energy between the store and the cart; the amount moved. */
    protected int move(EntityCartEnergy cart) {
        // Moves the smallest of the rate, the store and the cart's free room: with rate 32, 20
        // stored and 100 free, 20 moves.
        int n = Math.min(Math.min(transferRate, energy), cart.getCapacity() - cart.getEnergy());
        energy -= n;
        cart.setEnergy(cart.getEnergy() + n);
        return n;
    }

    /** Whether a stopped cart from which nothing moved may go: a full cart or an empty store stops the loading. */
    protected boolean mayRelease(EntityCartEnergy cart) {
        return true;
    }

    @Override
    public void k_() {
        if (Railcraft.gameIsNotHost()) {
            return;
        }
        ajl cart = RailcraftUtils.getMinecartOnSide(i, j, k, l, getFacing());
        if (cart == null) {
            setPowered(false);
            return;
        }
        // A cart counts as stopped only when both t and r are exactly zero. A moving cart that
        // receives nothing leaves the output as it was.
        boolean stopped = cart.t == 0.0 && cart.r == 0.0;
        // A cart that is not an energy cart gets nothing and is let go as soon as it stops.
        if (!(cart instanceof EntityCartEnergy)) {
            if (stopped) {
                setPowered(true);
            }
        } else if (move((EntityCartEnergy) cart) > 0) {
            setPowered(false);
        } else if (stopped && mayRelease((EntityCartEnergy) cart)) {
            setPowered(true);
        }
    }

    protected void setPowered(boolean p) {
        // The XOR makes this act only when the state changes, so repeated calls with the same
        // value make none of the calls on i.
        if (powered ^ p) {
            powered = p;
            if (i != null) {
                i.j(j, k, l, getBlock().bO);
                i.j(j, k, l);
            }
        }
    }

    @Override
    public boolean isPoweringTo(int side) {
        // Gives power only while powered is set, and only to the sides TileItemLoader.isPoweringTo
        // accepts for this position.
        return powered && TileItemLoader.isPoweringTo(i, j, k, l, side);
    }

    @Override
    public boolean canConnectRedstone(int dir) {
        return true;
    }

    @Override
    public int getBlockTexture(int side) {
        return getUtilityType().getTexture(side);
    }

    @Override
    protected boolean openGui(xb player) {
        GUILauncher.openLoaderEnergyGUI(player, this);
        return true;
    }

    @Override
    public zu getDescriptionPacket() {
        return getTileEntityPacket(this);
    }

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] ints, float[] floats, String[] strings) {
        // Places a new, empty loader and ignores the arrays, so the packet carries no energy or
        // powered state.
        world.a(x, y, z, new TileEnergyLoader());
    }

    @Override
    public void a(abx nbt) {
        super.a(nbt);
        // Reads the same keys that b writes; renaming one side would lose the value on load.
        energy = nbt.f("energy");
        powered = nbt.n("Powered");
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("energy", energy);
        nbt.a("Powered", powered);
    }
}
