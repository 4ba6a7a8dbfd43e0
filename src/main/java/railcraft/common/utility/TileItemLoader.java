/*
 * Moves items, one per pass, from this tile's own slot and the adjacent inventories into the cart
 * found on the side getFacing reports, and drives a redstone signal that tells when the cart may
 * leave. k_ does the work: it runs on every tenth call or right after a move, resets counters when
 * a different cart arrives, then loads either in percent mode (per-item counts in movedItems) or
 * in count mode (numberMoved against numberToMove). Each move lowers the signal, and a set of
 * release checks decides when to raise it. Settings persist through a and b and reach clients
 * through getDescriptionPacket, whose layout handleTileEntityPacket decodes.
 */
package railcraft.common.utility;

import buildcraft.api.ISpecialInventory;

import forge.ISidedInventory;

import ic2.api.IWrenchable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.EnumDirection;
import railcraft.common.InventoryMapper;
import railcraft.common.ItemStackTable;
import railcraft.common.RailcraftUtils;

import unnamed.abx;
import unnamed.acy;
import unnamed.ajl;
import unnamed.ic;
import unnamed.oe;
import unnamed.vq;
import unnamed.xb;
import unnamed.yq;
import unnamed.zu;

/**
 * Loads items from the adjacent inventories into the minecart below it.
 * In percent mode it tries to move the configured percentage of the matching
 * items found in the connected inventories.
 * Otherwise it moves up to {numberToMove} items into the cart (0 means no limit).
 */
public class TileItemLoader extends TileUtilityItem implements IWrenchable, IItemLoader, ISidedInventory {

    /**
     * Wraps this tile through InventoryMapper with 0 and 1, the same values getStartInventorySide
     * and getSizeInventorySide return; k_ puts it first in the inventory list.
     */
    private final InventoryMapper invMap;
    /**
     * Redstone output state; change it only through setPowered so the neighbour calls run on each
     * change.
     */
    private boolean powered;
    /**
     * Percentage applied in percent mode; 100 means every matching item found is targeted.
     */
    private int percentToMove = 100;
    /**
     * Target count in count mode; 0 removes the limit, as k_ tests numberToMove == 0.
     */
    private int numberToMove = 1;
    /**
     * Items moved into the current cart; reset whenever a different cart appears.
     */
    private int numberMoved = 0;
    private int magnitude = 10;
    /**
     * Per-item counts moved into the current cart in percent mode, keyed by stack; cleared
     * together with numberMoved.
     */
    private ItemStackTable movedItems = new ItemStackTable();
    private boolean percentMode = true;
    /**
     * When false, the cart is released on the first pass that moves nothing.
     */
    private boolean waitTillComplete = false;
    /**
     * True when the last pass moved an item; it lets the next call run at once instead of waiting
     * for a multiple of 10.
     */
    private boolean movedItemCart = false;
    /**
     * Call counter; work runs only when it is a multiple of 10 or right after a move.
     */
    private int update;
    /**
     * Integers 1 to 4, the f_ indices checked as filters; moveItemToCart shuffles this list in
     * place.
     */
    private final List filters;
    /**
     * Cart seen on the last pass, compared by reference to detect a new cart.
     */
    private ajl currentCart = null;

    public TileItemLoader() {
        this(EnumUtility.ITEM_LOADER, "Item Loader");
    }

    protected TileItemLoader(EnumUtility type, String name) {
        super(type, name, 5);

        filters = new ArrayList();
        filters.add(1);
        filters.add(2);
        filters.add(3);
        filters.add(4);

        this.invMap = new InventoryMapper(this, 0, 1);
    }

    @Override
    public int getBlockTexture(int side) {
        return getUtilityType().getTexture(side);
    }

    /**
     * Gives power only while powered, and then only toward sides the static check accepts.
     */
    @Override
    public boolean isPoweringTo(int side) {
        if (!powered) {
            return false;
        }
        return isPoweringTo(i, j, k, l, side);
    }

    /**
     * Looks at the block on the side opposite side and returns true only when its id passes acy.e
     * or equals oe.ax.bO.
     */
    public static boolean isPoweringTo(vq world, int x, int y, int z, int side) {
        int opSide = RailcraftUtils.getOppositeSide(side);
        int id = RailcraftUtils.getBlockIdOnSide(world, x, y, z, opSide);
        if (!acy.e(id) && id != oe.ax.bO) {
            return false;
        }
        return true;

    }

    @Override
    public boolean canConnectRedstone(int dir) {
        return true;
    }

    @Override
    public short getFacing() {
        // Down: the cart is looked for under the loader; a subclass can return another side and k_
        // follows it.
        return EnumDirection.DOWN.getValue();
    }

    public boolean canUpdate() {
        return true;
    }

    public void k_() {
        // The counter rises on every call, also on the non-host side, which returns straight
        // after.
        update++;
        if (Railcraft.gameIsNotHost()) {
            return;
        }

        // Example: with update at 23 and no move last pass the call returns; at 30 it proceeds. A
        // move on the previous pass skips the wait so items flow on consecutive calls.
        if (update % 10 != 0 && !movedItemCart) {
            return;
        }

        movedItemCart = false;
        ajl cart = RailcraftUtils.getMinecartOnSide(this.i, j, k, l, getFacing());
        // No cart: drop the signal and forget the cart so the next arrival starts from zero
        // counts.
        if (cart == null) {
            setPowered(false);
            currentCart = null;
            return;
        }

        // Only carts whose a() is nonzero are loaded; for the others the final branch raises the
        // signal once t and r are both zero.
        if (cart.a() != 0) {
            List chests = RailcraftUtils.getAdjacentInventories(this.i, j, k, l);
            // A single ISpecialInventory neighbour switches to count mode, since the percent loop
            // without filters skips such inventories.
            if (chests.size() == 1 && chests.get(0) instanceof ISpecialInventory) {
                percentMode = false;
            }
            // Added after the size test so only neighbours are counted there, and at index 0 so
            // the loader's own slot is drawn from first.
            chests.add(0, invMap);

            if (cart != currentCart) {
                currentCart = cart;
                numberMoved = 0;
                movedItems.clear();
            }

            // Any non-null f_ result at indices 1 to 4 means filters are configured.
            boolean hasFilter = false;
            for (int i = 1; i < 5; i++) {
                yq filter = f_(i);
                if (filter != null) {
                    hasFilter = true;
                    break;
                }

            }

            if (percentMode) {
                if (!hasFilter) {
                    /*
                     * Move one item, cycling through the stacks until one is still needed
                     */
                    outer: for (Iterator it = chests.iterator(); it.hasNext();) {
                        ic inv = (ic)it.next();

                        if (inv instanceof ISpecialInventory) {
                            continue;
                        }

                        for (int slot = 0; slot < inv.a(); slot++) {
                            yq stack = inv.f_(slot);
                            if (stack == null) {
                                continue;
                            }

                            Integer value = movedItems.get(stack);
                            int numInCart = value != null ? value : 0;
                            // Target is percentToMove of the stack's moved count plus what
                            // remains; e.g. 3 moved, 7 left, 50% gives (3+7)*0.5 = 5, and 3 < 5 so
                            // one more moves.
                            float toMove = (numInCart + countItemsInInventories(chests, new yq[] {stack}))
                                    * (percentToMove / 100F);
                            if (numInCart < toMove && !isPercentMoveComplete(chests)) {
                                movedItemCart = moveItemToCart(chests, cart, stack);
                            }

                            if (movedItemCart) {
                                movedItems.put(stack, numInCart + 1);
                                // At most one item per pass: the labelled break leaves both loops
                                // after the first move.
                                break outer;
                            }
                        }

                    }

                } else {
                    // Same per-item target as above, taken for each filter in index order instead
                    // of each stack found.
                    for (int i = 0; i < 4; i++) {
                        yq filter = f_(i + 1);
                        if (filter == null) {
                            continue;
                        }
                        Integer value = movedItems.get(filter);
                        int numInCart = value != null ? value : 0;
                        float toMove = (numInCart + countItemsInInventories(chests, new yq[] {filter}))
                                * (percentToMove / 100F);
                        if (numInCart < toMove && !isPercentMoveComplete(chests)) {
                            movedItemCart = moveItemToCart(chests, cart, filter);
                        }

                        if (movedItemCart) {
                            movedItems.put(filter, numInCart + 1);
                            break;
                        }

                    }

                }

            } else if (this.numberMoved < this.numberToMove || this.numberToMove == 0) {
                // Count mode tries each inventory in list order and stops at the first that gives
                // up an item.
                for (Iterator it = chests.iterator(); it.hasNext();) {
                    ic input = (ic)it.next();
                    this.movedItemCart = moveItemToCart(input, cart, hasFilter);
                    if (this.movedItemCart) {
                        break;
                    }
                }

            }

            // A move lowers the signal so the cart is held while loading continues.
            if (this.movedItemCart) {
                this.numberMoved++;
                setPowered(false);
            }

            // No release decision while already powered or while the cart's t or r is nonzero.
            if (powered || cart.t != 0.0D || cart.r != 0.0D) {
                return;
            }

            // Release checks in order: nothing moved and not waiting; count target reached (only
            // for a positive target); nothing moved and cart full; or, in percent mode after at
            // least one move, the percentage reached.
            if (!movedItemCart && !waitTillComplete) {
                setPowered(true);
            } else if (!isPercentMode() && this.numberMoved >= this.numberToMove && this.numberToMove > 0) {
                setPowered(true);
            } else if (!movedItemCart && RailcraftUtils.isInventoryFull(cart)) {
                setPowered(true);
            } else {
                if (isPercentMode() && this.numberMoved > 0 && isPercentMoveComplete(chests)) {
                    setPowered(true);
                }
            }
        } else if (cart.t == 0.0D && cart.r == 0.0D) {
            // Cart without an inventory: let it go once it has stopped
            setPowered(true);
        }
    }

    private boolean isPercentMoveComplete(List chests) {
        // True when numberMoved reaches percentToMove of (numberMoved plus items still matching
        // contents[1] to contents[4]); e.g. 6 moved, 4 left, 60% gives 6 >= 6.0.
        return this.numberMoved >= (numberMoved
                + countItemsInInventories(chests, new yq[] {contents[1], this.contents[2],
                        this.contents[3], this.contents[4]})) * (this.percentToMove / 100F);
    }

    private int countItemsInInventories(List inventories, yq... filter) {
        int count = 0;
        for (Iterator it = inventories.iterator(); it.hasNext();) {
            ic inv = (ic)it.next();
            // Sums RailcraftUtils.countItems over every inventory in the list.
            count += RailcraftUtils.countItems(inv, filter);
        }

        return count;
    }

    @SuppressWarnings("unchecked")
    private boolean moveItemToCart(ic inv, ajl cart, boolean hasFilter) {
        if (hasFilter) {
            Collections.shuffle(filters); // Shuffle so that the filters are picked in random order.
            for (Iterator iterator = filters.iterator(); iterator.hasNext();) {
                int index = (Integer)iterator.next();
                yq filter = f_(index);
                if (filter == null) {
                    continue;
                }
                boolean ret = RailcraftUtils.moveOneItem(inv, cart, filter);
                if (ret) {
                    return true;
                }
            }

            return false;
        } else {
            return RailcraftUtils.moveOneItem(inv, cart);
        }
    }

    /**
     * Moves one item matching filter, or any item when filter is null, from the first inventory in
     * list order that can supply it.
     */
    private boolean moveItemToCart(List chests, ajl cart, yq filter) {
        for (Iterator it = chests.iterator(); it.hasNext();) {
            ic inv = (ic)it.next();
            boolean ret = false;
            if (filter != null) {
                ret = RailcraftUtils.moveOneItem(inv, cart, filter);
            } else {
                ret = RailcraftUtils.moveOneItem(inv, cart);
            }
            if (ret) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void a(abx nbt) {
        // Keys other than Powered are read only when present, so missing keys leave the field
        // defaults; Powered goes through setPowered.
        super.a(nbt);
        setPowered(nbt.n("Powered"));
        if (nbt.c("waitTillComplete")) {
            waitTillComplete = nbt.n("waitTillComplete");
        }
        if (nbt.c("percentMode")) {
            percentMode = nbt.n("percentMode");
        }
        if (nbt.c("percentToMove")) {
            percentToMove = nbt.f("percentToMove");
        }
        if (nbt.c("numberToMove")) {
            numberToMove = nbt.f("numberToMove");
        }
        if (nbt.c("numberMoved")) {
            numberMoved = nbt.f("numberMoved");
        }
        if (nbt.c("magnitude")) {
            magnitude = nbt.f("magnitude");
        }
        // A random counter start varies which calls land on multiples of 10 from one loaded loader
        // to the next.
        update = RailcraftUtils.getRand().nextInt();
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("Powered", powered);
        nbt.a("waitTillComplete", waitTillComplete);
        nbt.a("percentMode", percentMode);
        nbt.a("percentToMove", percentToMove);
        nbt.a("numberToMove", numberToMove);
        nbt.a("numberMoved", numberMoved);
        nbt.a("magnitude", magnitude);
    }

    /**
     * Builds a fresh loader from packet ints: [0] flags (0x1 waitTillComplete, 0x2 percentMode),
     * [1] percent, [2] count, [3] magnitude, and places it at x, y, z.
     */
    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] intData, float[] floatData, String[] stringData) {
        TileItemLoader tile = new TileItemLoader();
        tile.waitTillComplete = (intData[0] & 0x1) != 0;
        tile.percentMode = (intData[0] & 0x2) != 0;
        tile.percentToMove = intData[1];
        tile.numberToMove = intData[2];
        tile.magnitude = intData[3];
        world.a(x, y, z, tile);
    }

    @Override
    public zu getDescriptionPacket() {
        // Packs both flags into one int matching handleTileEntityPacket; e.g. both true gives 1|2
        // = 3.
        int bit = 0;
        bit |= waitTillComplete ? 1 : 0;
        bit |= percentMode ? 2 : 0;
        return TileUtilityItem.getTileEntityPacket(this, bit, percentToMove, numberToMove, magnitude);
    }

    protected void setPowered(boolean p) {
        // Acts only on a real change (XOR), then calls i.j with this block's bO for this position
        // and its six neighbours, followed by the three-argument i.j.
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

    /**
     * Facing is fixed to down, so the wrench may not change it and setFacing ignores its argument.
     */
    @Override
    public boolean wrenchCanSetFacing(xb entityPlayer, int side) {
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
        return 0.0F;
    }

    @Override
    protected boolean openGui(xb player) {
        GUILauncher.openLoaderItemGUI(player, this);
        return true;
    }

    @Override
    public boolean waitTillComplete() {
        return waitTillComplete;
    }

    @Override
    public void setWaitTillComplete(boolean wait) {
        waitTillComplete = wait;
    }

    @Override
    public void setNumberToMove(int n) {
        numberToMove = n;
    }

    @Override
    public int getNumberToMove() {
        return numberToMove;
    }

    @Override
    public void setPercentToMove(int p) {
        percentToMove = p;
    }

    @Override
    public int getPercentToMove() {
        return percentToMove;
    }

    @Override
    public int getStartInventorySide(int side) {
        // Every side maps to one slot starting at index 0, matching invMap.
        return 0;
    }

    @Override
    public int getSizeInventorySide(int side) {
        return 1;
    }

    @Override
    public boolean isPercentMode() {
        return percentMode;
    }

    @Override
    public void setPercentMode(boolean m) {
        percentMode = m;
    }

    @Override
    public int getMagnitude() {
        return magnitude;
    }

    @Override
    public void setMagnitude(int magnitude) {
        this.magnitude = magnitude;
    }

}
