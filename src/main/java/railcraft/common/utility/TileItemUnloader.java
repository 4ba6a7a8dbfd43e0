/*
 * Pulls items out of a minecart on the side given by getFacing (UP in this class) into a one-slot
 * buffer at index 0, pushes that buffer into adjacent inventories, and raises a redstone output
 * once the cart is done. Each host tick k_ moves at most one item out of the cart, in percent
 * mode, in count mode, or through the filter indices 1 to 4. It then tries to move one item from
 * the buffer to the first adjacent inventory that accepts it. currentCart, numberMoved and
 * movedItems hold progress for one cart and are reset when a different cart appears. Every change
 * of output goes through setPowered.
 */
package railcraft.common.utility;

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
import unnamed.ajl;
import unnamed.ic;
import unnamed.vq;
import unnamed.xb;
import unnamed.yq;
import unnamed.zu;

public class TileItemUnloader extends TileUtilityItem implements IWrenchable, ISidedInventory, IItemLoader {

    /**
     * The cart side and the adjacent-inventory side both use this mapper; its 0 and 1 match
     * getStartInventorySide and getSizeInventorySide.
     */
    private final InventoryMapper invMap;
    /**
     * This is a percentage and is divided by 100.0f, so 100 makes the target equal to everything
     * the cart started with.
     */
    private int percentToMove = 100;
    /**
     * This is the count-mode limit; k_ treats 0 as no limit.
     */
    private int numberToMove = 1;
    /**
     * Items taken from currentCart in either mode. It is saved to NBT, but it is reset when the
     * first cart after loading arrives, because currentCart starts as null.
     */
    private int numberMoved;
    private int magnitude = 10;
    /**
     * Per-stack counts for percent mode, keyed by the filter or the cart stack. They are cleared
     * with each new cart and never written to NBT.
     */
    private ItemStackTable movedItems = new ItemStackTable();
    private boolean percentMode = true;
    private boolean waitTillComplete = false;
    private boolean movedItemCart = false;
    private boolean movedItemTile = false;
    private boolean powered;
    private int update;
    private final List filters;
    /**
     * This is compared by identity, so any other cart entity counts as a new cart.
     */
    private ajl currentCart = null;

    public TileItemUnloader() {
        this(EnumUtility.ITEM_UNLOADER, "Item Unloader");
    }

    protected TileItemUnloader(EnumUtility type, String name) {
        // The 5 covers buffer index 0 plus the filter indices 1 to 4 read below.
        super(type, name, 5);

        // These are filter indices, shuffled by moveItemFromCart so that the same filter is not
        // always tried first.
        filters = new ArrayList();
        filters.add(1);
        filters.add(2);
        filters.add(3);
        filters.add(4);

        this.invMap = new InventoryMapper(this, 0, 1);
    }

    /**
     * @param m the percentMode to set
     */
    @Override
    public void setPercentMode(boolean m) {
        percentMode = m;
    }

    /**
     * @return the percentMode
     */
    @Override
    public boolean isPercentMode() {
        return percentMode;
    }

    @Override
    public int getBlockTexture(int side) {
        return getUtilityType().getTexture(side);
    }

    @Override
    public boolean isPoweringTo(int side) {
        if (!powered)
            return false;
        // The side test is delegated only while powered.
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

        // The counter above still runs on clients; all moving and powering happens on the host.
        if (Railcraft.gameIsNotHost())
            return;

        // These flags describe only the current tick.
        movedItemCart = false;
        movedItemTile = false;
        ajl cart = RailcraftUtils.getMinecartOnSide(i, j, k, l, getFacing());
        // With no cart, forgetting currentCart makes a returning cart start with fresh counts.
        if (cart == null) {
            setPowered(false);
            currentCart = null;
        } else if (cart.a() != 0 && !RailcraftUtils.isInventoryEmpty(cart)) {
            // A new cart resets the per-cart progress before anything is moved.
            if (cart != currentCart) {
                currentCart = cart;
                numberMoved = 0;
                movedItems.clear();
            }
            boolean hasFilter = false;
            for (int index = 1; index < 5; index++) {
                yq filter = f_(index);
                if (filter != null) {
                    hasFilter = true;
                    break;
                }
            }

            if (percentMode) {
                if (hasFilter) {
                    for (int index = 0; index < 4; index++) {
                        yq filter = f_(index + 1);
                        if (filter != null) {
                            Integer value = movedItems.get(filter);
                            int numMoved = value != null ? value : 0;
                            // Target = (already moved + still in cart) × percent. For example, 20
                            // moved, 44 left and 50% give 64 × 0.5 = 32; 20 < 32, so one more item
                            // is moved.
                            float toMove = (numMoved + RailcraftUtils.countItems(cart, filter)) * (percentToMove / 100.0f);
                            if (numMoved < toMove && !isPercentMoveComplete(cart))
                                movedItemCart = RailcraftUtils.moveOneItem(cart, invMap, filter);
                            // Breaking after the first success limits the move to one item per
                            // tick.
                            if (movedItemCart) {
                                movedItems.put(filter, numMoved + 1);
                                break;
                            }
                        }
                    }
                } else {
                    yq internal = f_(0);
                    // Cart items are only pulled while index 0 is empty or internal.a is below
                    // internal.c().
                    if (internal == null || internal.a < internal.c()) {
                        // Cart slots are scanned in order, and the first stack still under its own
                        // target gives up one item.
                        for (int slot = 0; slot < cart.a(); slot++) {
                            yq stack = cart.f_(slot);
                            if (stack != null) {
                                Integer value = movedItems.get(stack);
                                int numMoved = value != null ? value : 0;
                                float toMove = (numMoved + RailcraftUtils.countItems(cart, stack))
                                        * (percentToMove / 100.0f);
                                if (numMoved < toMove && !isPercentMoveComplete(cart))
                                    movedItemCart = RailcraftUtils.moveOneItem(cart, invMap, stack);
                                if (movedItemCart) {
                                    movedItems.put(stack, numMoved + 1);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else if (numberMoved < numberToMove || numberToMove == 0)
                movedItemCart = moveItemFromCart(cart, hasFilter);

            // This counter also feeds isPercentMoveComplete, so it has to count in percent mode
            // too.
            if (movedItemCart)
                numberMoved++;

            // Power is raised only while cart.t and cart.r are both 0.0, for one of four reasons:
            // nothing moved and no waiting, the count limit reached (only when above 0), the
            // percent target met, or nothing moved and the cart empty.
            if (!powered && cart.t == 0.0 && cart.r == 0.0)
                if (!movedItemCart && !waitTillComplete)
                    setPowered(true);
                else if (!isPercentMode() && numberMoved >= numberToMove && numberToMove > 0)
                    setPowered(true);
                else if (isPercentMode() && isPercentMoveComplete(cart))
                    setPowered(true);
                else if (!movedItemCart && RailcraftUtils.isInventoryEmpty(cart))
                    setPowered(true);
        } else if (cart.t == 0.0 && cart.r == 0.0)
            setPowered(true);

        // With an empty buffer there is nothing to push out.
        if (f_(0) == null)
            return;

        List chests = RailcraftUtils.getAdjacentInventories(i, j, k, l);
        // The loop stops at the first inventory that takes an item, so at most one item leaves the
        // buffer per tick.
        for (Iterator it = chests.iterator(); it.hasNext();) {
            ic inv = (ic) it.next();
            movedItemTile = RailcraftUtils.moveOneItem(invMap, inv);
            if (movedItemTile) {
                return;
            }
        }
    }

    /**
     * Checks against the items matching indices 1 to 4. For example, numberMoved 10 with 30
     * matching left at 25% gives 40 × 0.25 = 10, and 10 ≥ 10 counts as complete.
     */
    private boolean isPercentMoveComplete(ajl cart) {
        return numberMoved >= (numberMoved + RailcraftUtils.countItems(cart, contents[1], contents[2], contents[3], contents[4]))
                * (percentToMove / 100.0f);
    }

    /**
     * With filters, the filters are tried in shuffled order and the first one that moves an item
     * wins. Without filters, any item may move.
     */
    private boolean moveItemFromCart(ajl cart, boolean hasFilter) {
        if (hasFilter) {
            Collections.shuffle(filters);
            for (Iterator it = filters.iterator(); it.hasNext();) {
                Integer index = (Integer) it.next();
                yq filter = f_(index);
                if (filter == null) {
                    continue;
                }

                boolean ret = RailcraftUtils.moveOneItem(cart, invMap, filter);
                if (ret) {
                    return true;
                }
            }
            return false;
        }

        return RailcraftUtils.moveOneItem(cart, invMap);
    }

    @Override
    public void a(abx nbt) {
        super.a(nbt);
        // Powered is read even when the key is absent; the other keys keep their field defaults
        // when missing.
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
        // update gets a random start value on every load.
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
     * intData[0] carries waitTillComplete in bit 1 and percentMode in bit 2, and intData[1] to [3]
     * carry percent, count and magnitude. The rest of the fresh tile keeps its defaults before it
     * is handed to world.a.
     */
    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] intData,
            float[] floatData, String[] stringData) {

        TileItemUnloader tile = new TileItemUnloader();
        tile.waitTillComplete = (intData[0] & 1) != 0;
        tile.percentMode = (intData[0] & 2) != 0;
        tile.percentToMove = intData[1];
        tile.numberToMove = intData[2];
        tile.magnitude = intData[3];
        world.a(x, y, z, tile);
    }

    @Override
    public zu getDescriptionPacket() {
        // The bit layout must match handleTileEntityPacket.
        int bit = 0;
        bit |= waitTillComplete ? 1 : 0;
        bit |= percentMode ? 2 : 0;
        return TileUtilityItem.getTileEntityPacket(this, bit, percentToMove, numberToMove, magnitude);
    }

    protected void setPowered(boolean p) {
        // Nothing happens unless the state actually changes. j, k and l serve as x, y and z, and
        // i.j is called for this position, its six neighbours, and then once more for this
        // position.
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
    public boolean wrenchCanSetFacing(xb entityPlayer, int side) {
        // The facing is fixed by getFacing, so wrench rotation is refused and setFacing ignores
        // its argument.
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
    public short getFacing() {
        return EnumDirection.UP.getValue();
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

    /**
     * Every side exposes only index 0, one slot wide.
     */
    @Override
    public int getStartInventorySide(int side) {
        return 0;
    }

    @Override
    public int getSizeInventorySide(int side) {
        return 1;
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
