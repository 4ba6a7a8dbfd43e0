/*
 * Works in reverse of the energy loader. It checks the cart above, drains that cart into the store
 * through the overridden move, and refuses network input. After the inherited k_ logic, each host
 * call offers up to the transfer rate to EnergyNet and keeps whatever is not taken. waitTillEmpty
 * is saved, sent as the only int of the description packet, and read back when that packet is
 * handled.
 */
package railcraft.common.utility;

import ic2.api.EnergyNet;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.EnumDirection;
import railcraft.common.carts.EntityCartEnergy;

import unnamed.abx;
import unnamed.vq;
import unnamed.xb;
import unnamed.zu;

/**
 * An energy unloader: drains the energy cart above it into its store at the transfer rate, can hold
 * the cart until it is empty, and gives the store out to the energy network.
 */
public class TileEnergyUnloader extends TileEnergyLoader implements IMinecartUnloader {

    private boolean waitTillEmpty = true;

    public TileEnergyUnloader() {
        super(EnumUtility.ENERGY_UNLOADER, "Energy Unloader");
    }

    @Override
    public boolean waitTillEmpty() {
        return waitTillEmpty;
    }

    @Override
    public void setWaitTillEmpty(boolean wait) {
        waitTillEmpty = wait;
    }

    /** It fills from carts only. */
    @Override
    public int injectEnergy(int amount) {
        // Returning the whole amount leaves the store unchanged.
        return amount;
    }

    @Override
    protected int getFacing() {
        return EnumDirection.UP.getValue();
    }

    @Override
    protected int move(EntityCartEnergy cart) {
        // Moves the smallest of the rate, the cart's energy and the store's free room: with rate
        // 32, 10 in the cart and 100 free, 10 moves.
        int n = Math.min(Math.min(getTransferRate(), cart.getEnergy()), getCapacity() - energy);
        energy += n;
        cart.setEnergy(cart.getEnergy() - n);
        return n;
    }

    @Override
    protected boolean mayRelease(EntityCartEnergy cart) {
        // With waitTillEmpty off, a stopped cart from which nothing moved goes even with energy
        // left. With it on, the cart goes only at zero.
        return !waitTillEmpty || cart.getEnergy() == 0;
    }

    @Override
    public void k_() {
        super.k_();
        if (Railcraft.gameIsHost()) {
            int out = Math.min(energy, getTransferRate());
            // Only what was sent leaves the store, that is out minus the returned value: with out
            // 32 and 12 returned, the store drops by 20.
            energy -= out - EnergyNet.emitEnergyFrom(i, j, k, l, out);
        }
    }

    @Override
    protected boolean openGui(xb player) {
        GUILauncher.openUnloaderEnergyGUI(player, this);
        return true;
    }

    @Override
    public zu getDescriptionPacket() {
        return getTileEntityPacket(this, waitTillEmpty ? 1 : 0);
    }

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] ints, float[] floats, String[] strings) {
        TileEnergyUnloader tile = new TileEnergyUnloader();
        // Reads back the 1 or 0 that getDescriptionPacket puts first in the ints.
        tile.waitTillEmpty = ints[0] != 0;
        world.a(x, y, z, tile);
    }

    @Override
    public void a(abx nbt) {
        super.a(nbt);
        waitTillEmpty = nbt.n("WaitTillEmpty");
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("WaitTillEmpty", waitTillEmpty);
    }
}
