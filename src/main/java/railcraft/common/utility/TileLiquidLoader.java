/*
 * Fills a tank cart beneath the block from this tile's liquid and raises a redstone output when
 * the cart may leave. k_ runs its check every 10 ticks, or every 2 ticks after the last check
 * moved liquid, and looks for a cart on the DOWN side. A cart that is not a tank cart is released
 * once cart.t and cart.r are 0.0. For a tank cart, power drops while liquid flows and rises once
 * it stops, under the waitTillFull and waitIfEmpty rules. Each power change goes through
 * setPowered.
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

public class TileLiquidLoader extends TileUtilityLiquid implements IWrenchable, IMinecartLoader {

    private boolean powered;
    private boolean waitTillFull = false;
    private boolean waitIfEmpty = true;
    /**
     * This flag is set by the previous check and switches k_ to the faster 2-tick rate.
     */
    private boolean movedLiquid = false;
    private int update;

    public TileLiquidLoader() {
        super(EnumUtility.LIQUID_LOADER, "Liquid Loader", 1);
    }

    @Override
    public int getBlockTexture(int side) {
        return getUtilityType().getTexture(side);
    }

    @Override
    public boolean isPoweringTo(int side) {
        if (!powered)
            return false;
        return TileItemLoader.isPoweringTo(i, j, k, l, side);
    }

    @Override
    public boolean canConnectRedstone(int dir) {
        return true;
    }

    @Override
    public boolean canUpdate() {
        return true;
    }

    @Override
    public void k_() {
        update++;

        if (Railcraft.gameIsNotHost())
            return;

        // For example, update 30 runs the check; after a transfer, update 31 is skipped and update
        // 32 runs.
        if (update % 10 == 0 || movedLiquid && update % 2 == 0) {
            movedLiquid = false;
            ajl cart = RailcraftUtils.getMinecartOnSide(i, j, k, l, EnumDirection.DOWN.getValue());
            if (cart == null) {
                setPowered(false);
                return;
            }

            // A cart that is not a tank cart gets no liquid and is released as soon as it stands
            // still.
            if (!(cart instanceof EntityCartTank)) {
                if (cart.t == 0.0 && cart.r == 0.0) {
                    setPowered(true);
                }
                return;
            }
            EntityCartTank tankCart = (EntityCartTank) cart;

            // empty is called twice, first with false and then with true on the amount
            // tankCart.fill returned, so the tile gives up only what the cart accepted.
            int flow = empty(RailcraftConfig.getTankCartFillRate() * 2, false);
            flow = tankCart.fill(Orientations.YPos, flow, getLiquidId(), true);
            empty(flow, true);
            movedLiquid = flow > 0;
            // Any flow keeps the output off so the cart stays while filling.
            if (movedLiquid) {
                setPowered(false);
            }
            if (!movedLiquid && !powered && cart.t == 0.0 && cart.r == 0.0) {
                // Release happens when the cart holds another liquid than the tile, or the cart
                // has some liquid and waitTillFull is off, or the cart is empty with both waits
                // off, or the cart is at capacity. For example, with waitIfEmpty on and an empty
                // cart, it stays until liquid flows.
                if (tankCart.getLiquidQuantity() > 0 && getLiquidQuantity() > 0 && tankCart.getLiquidId() != getLiquidId()) {
                    setPowered(true);
                } else if (!waitTillFull && tankCart.getLiquidQuantity() > 0)
                    setPowered(true);
                else if (!waitIfEmpty && !waitTillFull && tankCart.getLiquidQuantity() == 0)
                    setPowered(true);
                else if (tankCart.getLiquidQuantity() >= tankCart.getCartTankCapacity())
                    setPowered(true);
            }
        }
    }

    protected void setPowered(boolean p) {
        // Same change-only rule as the item unloader: i.j is called for this position and its six
        // neighbours, then once more for this position.
        if (powered ^ p) {
            powered = p;
            int x = j;
            int y = k;
            int z = l;
            if (i != null) {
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
        // Powered is read even when the key is absent; the two wait flags keep their defaults if
        // missing.
        setPowered(nbt.n("Powered"));
        if (nbt.c("WaitIfEmpty")) {
            waitIfEmpty = nbt.n("WaitIfEmpty");
        }
        if (nbt.c("WaitTillFull")) {
            waitTillFull = nbt.n("WaitTillFull");
        }
        update = RailcraftUtils.getRand().nextInt();
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("Powered", powered);
        nbt.a("WaitIfEmpty", waitIfEmpty);
        nbt.a("WaitTillFull", waitTillFull);
    }

    @Override
    public zu getDescriptionPacket() {
        // Unlike the item unloader, powered is sent too, as bit 4, alongside waitIfEmpty (1) and
        // waitTillFull (2).
        int bit = waitIfEmpty ? 1 : 0;
        bit |= waitTillFull ? 2 : 0;
        bit |= powered ? 4 : 0;
        return TileUtilityItem.getTileEntityPacket(this, bit);
    }

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] intData,
            float[] floatData, String[] stringData) {

        TileLiquidLoader tile = new TileLiquidLoader();
        tile.waitIfEmpty = (intData[0] & 1) != 0;
        tile.waitTillFull = (intData[0] & 2) != 0;
        tile.powered = (intData[0] & 4) != 0;
        world.a(x, y, z, tile);
    }

    @Override
    public boolean wrenchCanSetFacing(xb entityPlayer, int side) {
        return false;
    }

    @Override
    public void setFacing(short direction) {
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
    public boolean waitTillFull() {
        return waitTillFull;
    }

    @Override
    public void setWaitTillFull(boolean waitTillFull) {
        this.waitTillFull = waitTillFull;
    }

    @Override
    public boolean waitIfEmpty() {
        return waitIfEmpty;
    }

    @Override
    public void setWaitIfEmpty(boolean waitIfEmpty) {
        this.waitIfEmpty = waitIfEmpty;
    }

    @Override
    public vq getWorld() {
        return i;
    }

    @Override
    public short getFacing() {
        // This matches the DOWN side k_ searches for carts.
        return EnumDirection.DOWN.getValue();
    }

    @Override
    protected boolean openGui(xb player) {
        GUILauncher.openLoaderLiquidGUI(player, this);
        return true;
    }
}
