/*
 * Drains a tank cart standing on top of the block into this block's tank and raises a redstone
 * signal when the cart may leave. k_ does its work on the host only, checking every tenth tick, or
 * every second tick while liquid keeps moving, and it changes the output only through setPowered,
 * which notifies the neighbouring blocks. The waitTillEmpty option is saved in NBT and sent to
 * clients, and it decides whether a tank cart is held until it is empty.
 */
package railcraft.common.utility;

import buildcraft.api.Orientations;

import ic2.api.IWrenchable;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.EnumDirection;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartTank;

import unnamed.abx;
import unnamed.ajl;
import unnamed.vq;
import unnamed.xb;
import unnamed.zu;

public class TileLiquidUnloader extends TileUtilityLiquid implements IWrenchable, IMinecartUnloader {

    private boolean powered;
    /**
     * True when the last check moved liquid, which makes k_ check again two ticks later instead of
     * ten.
     */
    private boolean movedLiquid;
    private boolean waitTillEmpty = true;
    private int update;

    public TileLiquidUnloader() {
        super(EnumUtility.LIQUID_UNLOADER, "Liquid Unloader", 1);
    }

    @Override
    public int getBlockTexture(int side) {
        return getUtilityType().getTexture(side);
    }

    @Override
    public boolean isPoweringTo(int side) {
        if (!powered) {
            return false;
        }
        return TileItemLoader.isPoweringTo(i, j, k, l, side);
    }

    @Override
    public boolean canConnectRedstone(int dir) {
        return true;
    }

    /**
     * Returns the liquid id that RailcraftUtils gives for the stack in slot 0, or 0 for an empty
     * slot; k_ treats 0 as accepting any liquid.
     */
    public int getBucketLiquidId() {
        if (contents[0] != null) {
            return RailcraftUtils.getLiquidForBucket(contents[0]);
        }
        return 0;
    }

    public void k_() {
        update++;
        if (Railcraft.gameIsNotHost()) {
            return;
        }
        // Example: with movedLiquid true, update 14 runs a check and 15 does not; with it false
        // only multiples of ten do. The flag is cleared before each check and is set again only if
        // this pass moves liquid.
        if (update % 10 == 0 || (movedLiquid && update % 2 == 0)) {
            movedLiquid = false;
            ajl cart = RailcraftUtils.getMinecartOnSide(i, j, k, l, EnumDirection.UP.getValue());
            if (cart == null) {
                setPowered(false);
                return;
            } else if (!(cart instanceof EntityCartTank)) {
                // a stopped cart that is not a tank cart is released right away
                if (cart.t == 0 && cart.r == 0) {
                    setPowered(true);
                }
                return;
            }

            EntityCartTank tankCart = (EntityCartTank) cart;
            int flow = 0;
            // only move if the bucket is empty, or contains liquid from cart
            if (getBucketLiquidId() == 0 || tankCart.getLiquidId() == getBucketLiquidId()) {
                // Asks the cart for up to twice the configured fill rate with false, lets the tank
                // take what it can with true, then drains the cart with true by exactly the amount
                // fill returned, so the cart loses only what the tank took.
                flow = tankCart.empty(RailcraftConfig.getTankCartFillRate() * 2, false);
                flow = fill(Orientations.YPos, flow, tankCart.getLiquidId(), true);
                tankCart.empty(flow, true);
                movedLiquid = flow > 0;
            }
            if (movedLiquid) {
                setPowered(false);
            }

            // Release needs a pass that moved nothing, no signal already on, and cart.t and cart.r
            // both zero; the cart then goes if waiting is off, if its liquid is used up, or if
            // slot 0 names a different liquid, which would block any flow.
            if (!movedLiquid && !powered && cart.t == 0 && cart.r == 0) {
                if (!waitTillEmpty()) {
                    setPowered(true);
                } else if (tankCart.getLiquidQuantity() == 0) {
                    setPowered(true);
                } else if (getBucketLiquidId() != 0 && tankCart.getLiquidId() != getBucketLiquidId()) {
                    setPowered(true);
                }
            }
        }
    }

    protected void setPowered(boolean power) {
        // The XOR makes only a real change do anything, so repeated calls from k_ cause no block
        // updates.
        if (powered ^ power) {
            powered = power;
            int x = j;
            int y = k;
            int z = l;
            // With no world in i, only the flag is set and no neighbour is notified.
            if (i != null) {
                // tell this block and its neighbours that the redstone output changed
                i.j(x, y, z, getBlock().bO);
                i.j(x + 1, y, z, getBlock().bO);
                i.j(x - 1, y, z, getBlock().bO);
                i.j(x, y, z + 1, getBlock().bO);
                i.j(x, y, z - 1, getBlock().bO);
                i.j(x, y - 1, z, getBlock().bO);
                i.j(x, y + 1, z, getBlock().bO);
                i.j(x, y, z);
            }
        }
    }

    @Override
    public void a(abx nbt) {
        super.a(nbt);
        setPowered(nbt.n("Powered"));
        if (nbt.c("WaitTillEmpty")) {
            waitTillEmpty = nbt.n("WaitTillEmpty");
        }
        // A random start spreads the checks of loaded unloaders over different ticks; a negative
        // value still gives update % 10 == 0 once every ten ticks.
        update = RailcraftUtils.getRand().nextInt();
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("Powered", powered);
        nbt.a("WaitTillEmpty", waitTillEmpty);
    }

    @Override
    public zu getDescriptionPacket() {
        // Only waitTillEmpty goes to clients, as bit 0; powered is not sent.
        int bit = waitTillEmpty ? 0x01 : 0;
        return TileUtilityItem.getTileEntityPacket(this, bit);
    }

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] ints, float[] floats, String[] strings) {
        TileLiquidUnloader tile = new TileLiquidUnloader();
        tile.waitTillEmpty = (ints[0] & 0x01) != 0;
        world.a(x, y, z, tile);
    }

    @Override
    public boolean wrenchCanSetFacing(xb player, int side) {
        return false;
    }

    @Override
    public void setFacing(short facing) {
    }

    @Override
    public boolean wrenchCanRemove(xb entityPlayer) {
        return true;
    }

    @Override
    public float getWrenchDropRate() {
        return 0;
    }

    @Override
    public boolean waitTillEmpty() {
        return waitTillEmpty;
    }

    @Override
    public void setWaitTillEmpty(boolean wait) {
        waitTillEmpty = wait;
    }

    @Override
    public short getFacing() {
        return EnumDirection.UP.getValue();
    }

    @Override
    protected boolean openGui(xb player) {
        // The GUI opens on the host only, yet true is returned on both sides so the click counts
        // as handled.
        if (Railcraft.gameIsHost()) {
            GUILauncher.openUnloaderLiquidGUI(player, this);
        }
        return true;
    }
}
