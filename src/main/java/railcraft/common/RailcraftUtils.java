package railcraft.common;

import buildcraft.api.ISpecialInventory;
import buildcraft.api.Orientations;

import forge.ISidedInventory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import railcraft.Railcraft;
import railcraft.common.carts.MinecartHooks;
import railcraft.common.rails.IRailSpeed;
import railcraft.common.rails.ITiledRailBlock;
import railcraft.common.structures.IBlockSignalBlock;
import railcraft.common.structures.ISignalBlockPair;
import railcraft.common.structures.ISignalController;
import railcraft.common.structures.ISignalControllerBlock;
import railcraft.common.structures.ISignalReceiver;
import railcraft.common.structures.ISignalReceiverBlock;

import unnamed.ModLoaderMp;
import unnamed.Packet230ModLoader;
import unnamed.aar;
import unnamed.acy;
import unnamed.aiw;
import unnamed.ajl;
import unnamed.ga;
import unnamed.gq;
import unnamed.ic;
import unnamed.jv;
import unnamed.kf;
import unnamed.mod_Railcraft;
import unnamed.oe;
import unnamed.vi;
import unnamed.vq;
import unnamed.xb;
import unnamed.yq;

public abstract class RailcraftUtils {

    private static Map signalBlockPairingMap = new HashMap();
    private static Map controllerReceiverPairingMap = new HashMap();
    private static MinecartHooks minecartHooks;
    private static Random rand = new Random();
    public static final int PACKET_TILE_ENTITY_UPDATE_REQUEST = 0;
    public static final int PACKET_GUI_RETURN = 1;
    public static final int PACKET_CART_TNT_PRIMED = 2;
    public static final int PACKET_CART_TANK_FILLED = 3;
    public static final int PACKET_GUI_OPEN = 4;
    public static final int PACKET_CART_ENERGY = 5;
    public static final int PACKET_LOADER_ENERGY = 6;
    public static final int PACKET_GUI_OPEN_CART = 7;
    public static final int PACKET_FEED = 8;
    //Tile Entity IDs
    public static final int TILE_ENTITY_ID_RAIL = 0;
    public static final int TILE_ENTITY_ID_DETECTOR = 1;
    public static final int TILE_ENTITY_ID_UTILITY = 2;
    public static final int TILE_ENTITY_ID_LOADER_LIQUID = 3;
    public static final int TILE_ENTITY_ID_STRUCTURE = 4;
    public static final int TILE_ENTITY_ID_DETECTOR_ADVANCED = 5;
    public static final int TILE_ENTITY_ID_DETECTOR_TANK = 6;
    public static final int TILE_ENTITY_ID_DETECTOR_ANIMAL = 7;
    //GUIs
    public static final int GUI_ID_LAUNCHER = 4795;
    public static final int GUI_ID_PRIMING = 788;
    public static final int GUI_ID_CART_TNT = 68789;
    public static final int GUI_ID_LOADER = 6363;
    public static final int GUI_ID_UNLOADER = 86333;
    public static final int GUI_ID_ITEM_LOADER = 42387;
    public static final int GUI_ID_DETECTOR = 23456;
    public static final int GUI_ID_RECEIVER = 17428;
    public static final int GUI_ID_CONTROLLER = 37427;
    public static final int BUCKET_VOLUME = 1000;

    public static Random getRand() {
        return rand;
    }

    /**
     * Asks BuildCraft for the liquid in a filled bucket through reflection, so there is no
     * compile-time dependency. The older API class is tried first, then the newer one. The first
     * method with a matching name is invoked. Returns 0 when neither class or method is present.
     */
    public static int getLiquidForBucket(yq bucket) {
        try {
            Class api = Class.forName("buildcraft.api.API");
            Method[] methods = api.getMethods();
            for (Method m : methods) {
                if (m.getName().equals("getLiquidForBucket")) {
                    return (Integer) m.invoke(null, bucket.c);
                }
            }
        } catch (Exception ex) {
        }

        try {
            Class api = Class.forName("buildcraft.api.BuildCraftAPI");
            Method[] methods = api.getMethods();
            for (Method m : methods) {
                if (m.getName().equals("getLiquidForFilledItem")) {
                    return (Integer) m.invoke(null, bucket);
                }
            }
        } catch (Exception ex) {
            return 0;
        }
        return 0;
    }

    /**
     * A tiled rail block counts as a speed rail only when its tile entity implements IRailSpeed.
     * Other blocks count only when the block itself does.
     */
    public static boolean isSpeedRailAt(vq world, int x, int y, int z) {
        int id = world.a(x, y, z);
        oe block = oe.m[id];
        if (block instanceof IRailSpeed) {
            return true;
        }
        if (block instanceof ITiledRailBlock) {
            kf tile = world.b(x, y, z);
            if (tile == null) {
                return false;
            }
            return tile instanceof IRailSpeed;
        }
        return false;
    }

    /**
     * Returns a Packet230ModLoader asking for the TileEntity at these
     * coordinates in the current world
     * 
     * @param x Integer containing the x-coordinate of the Tile Entity
     * @param y Integer containing the y-coordinate of the Tile Entity
     * @param z Integer containing the z-coordinate of the Tile Entity
     * @return Packet230ModLoader containing the update request
     */
    protected static Packet230ModLoader getTileEntityUpdateRequestPacket(int x, int y, int z) {
        Packet230ModLoader packet = new Packet230ModLoader();
        packet.modId = mod_Railcraft.instance.getId();
        packet.packetType = PACKET_TILE_ENTITY_UPDATE_REQUEST;
        packet.m = true;
        packet.dataInt = new int[3];
        packet.dataInt[0] = x;
        packet.dataInt[1] = y;
        packet.dataInt[2] = z;
        return packet;
    }

    /**
     * Returns Packet230ModLoader containing compiled data to specified Tile Entity.
     * Automatically puts the mod id, type, x, y and z at the beginning
     * of the int data, so you don't have to.
     * 
     * @param tile TileEntity referenced in packet
     * @param type type of packet
     * @param data One or more integer values representing the key information of the packet
     * @return Packet230ModLoader prepared for given TileEntity
     */
    public static Packet230ModLoader getTileEntityPacket(kf tile, int type, int... data) {
        Packet230ModLoader packet = new Packet230ModLoader();
        packet.modId = ModLoaderMp.ID;
        packet.packetType = ModLoaderMp.PACKET_TILE_ENTITY;
        packet.m = true;
        int dataInts = 5 + data.length;
        packet.dataInt = new int[dataInts];
        packet.dataInt[0] = mod_Railcraft.instance.getId();
        packet.dataInt[1] = type;
        packet.dataInt[2] = tile.j;
        packet.dataInt[3] = tile.k;
        packet.dataInt[4] = tile.l;

        System.arraycopy(data, 0, packet.dataInt, 5, data.length);
        return packet;
    }

    /**
     * Asks the server for an update of the Tile Entity located at the
     * coordinates given. Does nothing when the game is the host.
     *
     * @param x X-Coordinate to be associated with the update
     * @param y Y-Coordinate to be associated with the update
     * @param z Z-Coordinate to be associated with the update
     */
    public static void sendTileEntityUpdateRequest(int x, int y, int z) {
        if (Railcraft.gameIsNotHost()) {
            Railcraft.sendPacket(getTileEntityUpdateRequestPacket(x, y, z));
        }
    }

    /**
     * Checks to see if there is a rail at the coordinates given
     * with a minecart on it
     * 
     * @param world World in which the check is to be made
     * @param x Integer containing the x-coordinate of the block being checked
     * @param y Integer containing the y-coordinate of the block being checked
     * @param z Integer containing the z-coordinate of the block being checked
     * @return Boolean value depending on whether a minecart is found or not.
     */
    public static boolean isMinecartOnRailAt(vq world, int x, int y, int z) {
        return isMinecartOnRailAt(world, x, y, z, null, true);
    }

    public static boolean isMinecartOnRailAt(vq world, int x, int y, int z, Class type, boolean instanceOf) {
        if (acy.h(world, x, y, z)) {
            return isMinecartAt(world, x, y, z, type, instanceOf);
        }
        return false;
    }

    public static boolean isMinecartOnAnySide(vq world, int x, int y, int z) {
        return isMinecartOnAnySide(world, x, y, z, null, true);
    }

    public static boolean isMinecartOnAnySide(vq world, int x, int y, int z, Class type, boolean instanceOf) {
        List list = new ArrayList();
        for (int side = 0; side < 6; side++) {
            list.addAll(getMinecartsOnSide(world, x, y, z, side));
        }

        if (type == null) {
            return !list.isEmpty();
        }

        Iterator it = list.iterator();
        while (it.hasNext()) {
            ajl cart = (ajl) it.next();
            // With instanceOf, subclasses of type match. Without it, only the exact class matches.
            // An exact class match also succeeds when instanceOf is true.
            if (instanceOf && type.isInstance(cart) || cart.getClass() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a boolean indicating whether or not there is a minecart in the block at these coordinates
     * 
     * @param world World object in which to check
     * @param x Integer containing the x-coordinate of the block checked
     * @param y Integer containing the y-coordinate of the block checked
     * @param z Integer containing the z-coordinate of the block checked
     * @return Boolean indicating whether a minecart was found in this location
     */
    public static boolean isMinecartAt(vq world, int x, int y, int z) {
        return isMinecartAt(world, x, y, z, null, true);
    }

    public static boolean isMinecartAt(vq world, int x, int y, int z, Class type, boolean instanceOf) {
        List list = getMinecartsAt(world, x, y, z);

        if (type == null) {
            return !list.isEmpty();
        }

        Iterator it = list.iterator();
        while (it.hasNext()) {
            ajl cart = (ajl) it.next();
            if (instanceOf && type.isInstance(cart) || cart.getClass() == type) {
                return true;
            }
        }

        return false;
    }

    public static List getMinecartsOnAllSides(vq world, int x, int y, int z) {
        List carts = new ArrayList();
        for (int side = 0; side < 6; side++) {
            carts.addAll(getMinecartsOnSide(world, x, y, z, side));
        }
        return carts;
    }

    /**
     * Unlike the other type filters, a null type here throws instead of matching everything.
     */
    public static List getMinecartsOnAllSides(vq world, int x, int y, int z, Class type, boolean instanceOf) {
        List list = new ArrayList();
        List carts = new ArrayList();

        for (int side = 0; side < 6; side++) {
            list.addAll(getMinecartsOnSide(world, x, y, z, side));
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ajl cart = (ajl) it.next();
            if (instanceOf && type.isInstance(cart) || cart.getClass() == type) {
                carts.add(cart);
            }
        }

        return carts;
    }

    public static List getMinecartsOnSide(vq world, int x, int y, int z, int side) {
        return getMinecartsAt(world, getXOnSide(x, side), getYOnSide(y, side), getZOnSide(z, side));
    }

    public static ajl getMinecartOnSide(vq world, int x, int y, int z, int side) {
        for (Iterator it = getMinecartsOnSide(world, x, y, z, side).iterator(); it.hasNext();) {
            ajl cart = (ajl) it.next();
            return cart;
        }
        return null;
    }

    public static ajl getMinecartOnSide(vq world, int x, int y, int z, int side, Class type, boolean instanceOf) {
        Iterator it = getMinecartsOnSide(world, x, y, z, side).iterator();
        while (it.hasNext()) {
            ajl cart = (ajl) it.next();
            if (type == null || (instanceOf && type.isInstance(cart)) || cart.getClass() == type) {
                return cart;
            }
        }

        return null;
    }

    /**
     * Returns a list of all the minecarts in the block at the coordinates given
     * 
     * @param world World object in which to check
     * @param x Integer containing x-coordinate of the block being checked
     * @param y Integer containing y-coordinate of the block being checked
     * @param z Integer containing z-coordinate of the block being checked
     * @return List of minecarts found in this location
     */
    public static List getMinecartsAt(vq world, int x, int y, int z) {
        // Finds carts whose box intersects the single block cell from (x,y,z) to (x+1,y+1,z+1).
        List entities = world.a(ajl.class, vi.b(x, y, z, x + 1, y + 1, z + 1));
        List carts = new ArrayList();

        for (Iterator it = entities.iterator(); it.hasNext();) {
            carts.add((ajl) it.next());
        }

        return carts;
    }

    public static List getMinecartsIn(vq world, int x1, int y1, int z1, int x2, int y2, int z2) {
        List entities = world.a(ajl.class, vi.b(x1, y1, z1, x2, y2, z2));
        List carts = new ArrayList();

        for (Iterator it = entities.iterator(); it.hasNext();) {
            carts.add((ajl) it.next());
        }

        return carts;
    }

    public static EnumDirection getDirectionPlaced(vq world, int x, int y, int z, aar entityplayer) {
        if (ga.e((float) entityplayer.o - x) < 2.0F && ga.e((float) entityplayer.q - z) < 2.0F) {
            // Approximates eye height from the entity's position plus 1.82 minus the offset in H.
            // When this is more than 2 above the block, the result is UP.
            double eyeY = entityplayer.p + 1.82D - entityplayer.H;
            if (eyeY - y > 2.0D) {
                return EnumDirection.UP;
            }
            // Any eye height below the block's y gives DOWN. Eye heights from y to y+2 fall
            // through to the horizontal directions.
            if (y - eyeY > 0.0D) {
                return EnumDirection.DOWN;
            }
        }
        // Turns yaw into one of four quadrants centred on multiples of 90 degrees. For example,
        // yaw 100 gives 100*4/360+0.5 = 1.61, which floors to 1 (EAST). The & 3 keeps negative and
        // over-360 yaw in 0..3, so the final DOWN below is never reached.
        int dir = ga.c(entityplayer.u * 4.0F / 360.0F + 0.5D) & 3;
        if (dir == 0) {
            return EnumDirection.NORTH;
        }
        if (dir == 1) {
            return EnumDirection.EAST;
        }
        if (dir == 2) {
            return EnumDirection.SOUTH;
        }
        if (dir == 3) {
            return EnumDirection.WEST;
        }
        return EnumDirection.DOWN;
    }

    public static EnumDirection getFacingPlaced(vq world, int x, int y, int z, aar player) {
        EnumDirection facing = EnumDirection.NORTH;
        // Same yaw-to-quadrant mapping as in getDirectionPlaced, but it never yields UP or DOWN.
        int dir = ga.c(player.u * 4.0F / 360.0F + 0.5D) & 3;
        if (dir == 0) {
            facing = EnumDirection.NORTH;
        }
        if (dir == 1) {
            facing = EnumDirection.EAST;
        }
        if (dir == 2) {
            facing = EnumDirection.SOUTH;
        }
        if (dir == 3) {
            facing = EnumDirection.WEST;
        }
        return facing;
    }

    public static List getAdjacentInventories(vq world, int x, int y, int z) {
        // Up to six neighbours can be added. The capacity of 5 only sets the starting size of the
        // list.
        List list = new ArrayList(5);
        for (int side = 0; side < 6; side++) {
            ic inv = getInventory(world, getXOnSide(x, side), getYOnSide(y, side), getZOnSide(z, side), side);
            if (inv != null) {
                list.add(inv);
            }
        }

        return list;
    }

    /**
     * Returns the inventory of the tile at a position, viewed from the given side, or null if
     * there is no inventory tile there.
     */
    public static ic getInventory(vq world, int x, int y, int z, int side) {
        kf tile = world.b(x, y, z);
        if (tile == null || !(tile instanceof ic)) {
            return null;
        }
        ic inv = (ic) tile;
        // Sided inventories expose only the slot range for the face that touches the caller. That
        // face is the opposite of the side used to step from the caller to this block.
        if (inv instanceof ISidedInventory) {
            int s = getOppositeSide(side);
            ISidedInventory sinv = (ISidedInventory) inv;
            inv = new InventoryMapper(inv, sinv.getStartInventorySide(s), sinv.getSizeInventorySide(s));
        } else if (inv instanceof gq) {
            for (int s = 2; s < 6; s++) {
                if (getBlockIdOnSide(world, x, y, z, s) == oe.aw.bO) {
                    ic inv2 = (ic) getBlockTileEntityFromSide(world, x, y, z, s);
                    return new jv("Large Chest", inv, inv2);
                }
            }
        }
        return inv;
    }

    /**
     * Returns true only when every slot is null. Stops at the first filled slot.
     */
    public static boolean isInventoryEmpty(ic inv) {
        yq stack = null;
        for (int slot = 0; slot < inv.a(); slot++) {
            stack = inv.f_(slot);
            if (stack != null) {
                break;
            }

        }
        return (stack == null);
    }

    /**
     * Returns true only when no slot is null; it does not check whether stacks are at their
     * maximum size. An inventory with no slots counts as not full.
     */
    public static boolean isInventoryFull(ic inv) {
        yq stack = null;
        for (int slot = 0; slot < inv.a(); slot++) {
            stack = inv.f_(slot);
            if (stack == null) {
                break;
            }

        }
        return (stack != null);
    }

    /**
     * Special inventories always count as 0, because their slots are not read here.
     */
    public static int countItems(ic inv) {
        if (inv instanceof ISpecialInventory) {
            return 0;
        }
        int i = 0;
        yq stack = null;
        for (int slot = 0; slot < inv.a(); slot++) {
            stack = inv.f_(slot);
            if (stack != null) {
                i += stack.a;
            }

        }
        return i;
    }

    /**
     * Sums the sizes of stacks that match any non-null filter. Each stack is counted once, even if
     * several filters match it. When there are no filters, or all are null, it counts every item.
     */
    public static int countItems(ic inv, yq... filters) {
        if (inv instanceof ISpecialInventory) {
            return 0;
        }
        boolean hasFilter = false;
        for (yq filter : filters) {
            if (filter != null) {
                hasFilter = true;
                break;
            }
        }
        if (!hasFilter) {
            return countItems(inv);
        }
        int i = 0;
        yq stack = null;
        for (int slot = 0; slot < inv.a(); slot++) {
            stack = inv.f_(slot);
            if (stack != null) {
                for (yq filter : filters) {
                    if (filter != null && isItemEqual(stack, filter)) {
                        i += stack.a;
                        break;
                    }
                }
            }
        }
        return i;
    }

    /**
     * Moves exactly one item from the first slot that can place it whole, then shrinks that slot
     * by one. Returns false when no slot's item fits anywhere.
     */
    public static boolean moveOneItem(ic input, ic output) {
        if (input instanceof ISpecialInventory) {
            yq inputStack = ((ISpecialInventory) input).extractItem(false, Orientations.Unknown);
            if (inputStack != null) {
                int size = inputStack.a;
                yq result = moveItemStack(inputStack, output);
                // For a special input, any partial move counts as success. Only a leftover equal
                // to the original size means nothing moved. The item is looked at first and
                // removed only once something of it is placed.
                if (result != null && result.a == size) {
                    return false;
                }
                ((ISpecialInventory) input).extractItem(true, Orientations.Unknown);
                return true;
            } else {
                return false;
            }
        }

        for (int inputSlot = 0; inputSlot < input.a(); inputSlot++) {
            yq inputStack = input.f_(inputSlot);
            if (inputStack == null) {
                continue;
            }
            yq tempStack = inputStack.k();
            tempStack.a = 1;
            yq result = moveItemStack(tempStack, output);
            if (result == null) {
                input.a(inputSlot, 1);
                return true;
            }
        }
        return false;
    }

    public static boolean moveOneItem(ic input, ic output, yq filter) {
        // The filtered variant refuses special inventories on either side instead of using their
        // extract and add calls.
        if (input instanceof ISpecialInventory || output instanceof ISpecialInventory) {
            return false;
        }

        for (int inputSlot = 0; inputSlot < input.a(); inputSlot++) {
            yq inputStack = input.f_(inputSlot);
            if (inputStack == null || !isItemEqual(filter, inputStack)) {
                continue;
            }
            yq tempStack = inputStack.k();
            tempStack.a = 1;
            yq result = moveItemStack(tempStack, output);
            if (result == null) {
                input.a(inputSlot, 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Compares item id, and also damage when a.f() is true. A damage of -1 on either side matches
     * any damage. The check is not symmetric: only a's f() decides whether damage matters.
     */
    public static boolean isItemEqual(yq a, yq b) {
        if (a == null || b == null) return false;

        if (a.c != b.c) return false;

        if (a.f() && (a.i() == -1 || b.i() == -1)) {
            return true;
        }

        if (a.f() && a.i() != b.i()) {
            return false;
        }

        return true;
    }

    /**
     * Tries to put a copy of the stack into dest and returns what is left, or null when everything
     * fit. The caller's stack is never changed, because the work is done on a copy; callers detect
     * a partial move by comparing sizes. A null dest returns the whole copy.
     */
    public static yq moveItemStack(yq itemStack, ic dest) {
        if (itemStack == null) {
            return null;
        }
        itemStack = itemStack.k();

        if (dest == null) {
            return itemStack;
        }

        // Special inventories take the stack in one call. The return value of addItem is ignored,
        // and the leftover is read from the stack's size afterward.
        if (dest instanceof ISpecialInventory) {
            ((ISpecialInventory) dest).addItem(itemStack, true, Orientations.Unknown);
            if (itemStack.a <= 0) {
                return null;
            }
            return itemStack;
        }

        // The first pass tops up matching stacks, limited by both the item's own maximum and the
        // inventory's limit. Empty slots are only used when no matching stack had room. The loop
        // repeats until a pass moves nothing.
        boolean movedItem = false;
        do {
            movedItem = false;

            // Loop through and try to stack or place items
            yq destStack = null;
            for (int ii = 0; ii < dest.a(); ii++) {
                destStack = dest.f_(ii);
                if (destStack != null) {
                    if (destStack.a(itemStack)) {
                        int maxStack = Math.min(destStack.c(), dest.d());
                        int room = maxStack - destStack.a;
                        if (room > 0) {
                            int move = Math.min(room, itemStack.a);
                            destStack.a += move;
                            itemStack.a -= move;
                            if (itemStack.a <= 0) {
                                return null;
                            }
                            movedItem = true;
                        }
                    }
                }
            }
            if (!movedItem) {
                // If we haven't moved an item, put it in a new slot
                for (int ii = 0; ii < dest.a(); ii++) {
                    destStack = dest.f_(ii);
                    if (destStack == null) {
                        // An empty slot takes at most dest.d() items; the rest is split off and
                        // carried on to the next empty slot.
                        if (itemStack.a <= dest.d()) {
                            dest.a(ii, itemStack);
                            return null;
                        } else {
                            dest.a(ii, itemStack.a(dest.d()));
                            movedItem = true;
                        }
                    }
                }
            }
        } while (movedItem);
        return itemStack;
    }

    /**
     * Sides come in pairs, 0/1, 2/3 and 4/5, so flipping the low bit gives the opposite side. For
     * example, side 4 gives 5 and side 3 gives 2.
     */
    public static byte getOppositeSide(int side) {
        return (byte) ((side % 2 == 0) ? side + 1 : side - 1);
    }

    /**
     * Side numbering: 0 is y-1, 1 is y+1, 2 is z-1, 3 is z+1, 4 is x-1, 5 is x+1.
     */
    public static int getYOnSide(int y, int side) {
        if (side == 0) {
            return y - 1;
        }
        if (side == 1) {
            return y + 1;
        }
        return y;
    }

    public static int getXOnSide(int x, int side) {
        if (side == 4) {
            return x - 1;
        }
        if (side == 5) {
            return x + 1;
        }
        return x;
    }

    public static int getZOnSide(int z, int side) {
        if (side == 2) {
            return z - 1;
        }
        if (side == 3) {
            return z + 1;
        }
        return z;
    }

    /**
     * Checks the four horizontal neighbours at the same level and then one block up. It reports
     * true if a rail there has metadata 2 to 5.
     */
    public static boolean isNeighborRailUpSlope(vq world, int x, int y, int z) {
        for (int side = 2; side < 6; side++) {
            int yy = y;
            int id = getBlockIdOnSide(world, x, yy, z, side);
            if (!acy.e(id)) {
                yy += 1;
                id = getBlockIdOnSide(world, x, yy, z, side);
                if (!acy.e(id)) {
                    continue;
                }
            }
            int meta = getBlockMetadataFromSide(world, x, yy, z, side);
            if (meta == 2 || meta == 3 || meta == 4 || meta == 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the metadata of the block next to the given one on the given side
     * 
     * @param world
     *      World object to pass getBlockMetadata calls to
     * @param x
     *      x-coordinate of block
     * @param y
     *      y-coordinate of block
     * @param z
     *      z-coordinate of block
     * @param side
     *      side of block to check for metadata
     * @return
     *      metadata integer for block on side specified
     */
    public static int getBlockMetadataFromSide(vq world, int x, int y, int z, int side) {
        return world.e(getXOnSide(x, side),
                getYOnSide(y, side),
                getZOnSide(z, side));
    }

    /**
     * Returns the id of the block next to the given one on the given side
     * 
     * @param world
     *      World object to pass getBlockId calls to
     * @param x
     *      x-coordinate of block
     * @param y
     *      y-coordinate of block
     * @param z
     *      z-coordinate of block
     * @param side
     *      side of block to check
     * @return
     *      id of block on side specified
     */
    public static int getBlockIdOnSide(aiw world, int x, int y, int z, int side) {
        return world.a(getXOnSide(x, side),
                getYOnSide(y, side),
                getZOnSide(z, side));
    }

    /**
     * Returns the tile entity next to the given block on the given side
     * 
     * @param world
     *      World object to pass getBlockTileEntity calls to
     * @param x
     *      x-coordinate of block
     * @param y
     *      y-coordinate of block
     * @param z
     *      z-coordinate of block
     * @param side
     *      side of block to check
     * @return
     *      tile entity on side specified
     */
    public static kf getBlockTileEntityFromSide(vq world, int x, int y, int z, int side) {
        return world.b(getXOnSide(x, side),
                getYOnSide(y, side),
                getZOnSide(z, side));
    }

    /**
     * Notifies the neighbors of the block next to the given one on the given side
     * 
     * @param world
     *      World object to pass notifyBlocksOfNeighborChange calls to
     * @param x
     *      x-coordinate of block
     * @param y
     *      y-coordinate of block
     * @param z
     *      z-coordinate of block
     * @param blockID
     *      id of Block calling update
     * @param side
     *      side of block to notify from
     */
    public static void notifyBlocksOfNeighborChangeOnSide(vq world, int x, int y, int z, int blockID, int side) {
        world.j(getXOnSide(x, side),
                getYOnSide(y, side),
                getZOnSide(z, side),
                blockID);
    }

    public static void registerMinecartHooks() {
        minecartHooks = new MinecartHooks();
        forge.MinecraftForge.registerMinecartHandler(minecartHooks);
    }

    public static void registerMinecartCollisionHandler() {
        if (ajl.getCollisionHandler() != null) {
            // Replaces any existing handler; this only logs a warning. registerMinecartHooks must
            // run first, otherwise a null handler is installed.
            unnamed.ModLoaderMp.Log("Railcraft: Existing Minecart Collision Handler detected, overwriting. Please check your configs to ensure this is desired behavior.");
        }
        ajl.setCollisionHandler(minecartHooks);
    }

    /**
     * Returns whether two points on a shared axis are linked by continuous rails,
     * allowing the track to step up or down one block at a time.
     * 
     * @param world Minecraft World object to check rails from
     * @param x1 Integer containing x-coordinate of first point
     * @param y1 Integer containing y-coordinate of first point
     * @param z1 Integer containing z-coordinate of first point
     * @param x2 Integer containing x-coordinate of second point
     * @param y2 Integer containing y-coordinate of second point
     * @param z2 Integer containing z-coordinate of second point
     * @return Boolean containing result of check
     */
    public static boolean areDistantRailsConnectedAlongAxis(vq world, int x1, int y1, int z1, int x2, int y2, int z2) {
        int min, max;
        int xx, yy, zz;

        if (y1 < 0 || y2 < 0) {
            return false;
        }
        // The points must share x or z. A diagonal pair is never treated as connected.
        if (x1 != x2 && z1 != z2) {
            return false;
        }
        if (x1 != x2) {
            min = 0;
            max = 0;
            yy = 0;
            if (x1 < x2) {
                min = x1;
                max = x2;
                yy = y1;
            } else {
                min = x2;
                max = x1;
                yy = y2;
            }
            for (xx = min; xx <= max; xx++) {
                // On the client every block is checked. On the server, positions where world.d is
                // false are skipped and count as connected, so the test only fails on blocks it
                // can inspect.
                if (Railcraft.gameIsClient() || world.d(xx, yy, z1)) {
                    if (!acy.h(world, xx, yy, z1)) {
                        // Tries one block down before one block up. Where both hold rail, the
                        // downward path is followed.
                        if (acy.h(world, xx, yy - 1, z1)) {
                            yy--;
                        } else if (acy.h(world, xx, yy + 1, z1)) {
                            yy++;
                        } else {
                            return false;
                        }
                    }
                }
            }
        } else if (z1 != z2) {
            min = 0;
            max = 0;
            yy = 0;
            if (z1 < z2) {
                min = z1;
                max = z2;
                yy = y1;
            } else {
                min = z2;
                max = z1;
                yy = y2;
            }
            for (zz = min; zz <= max; zz++) {
                if (Railcraft.gameIsClient() || world.d(x1, yy, zz)) {
                    if (!acy.h(world, x1, yy, zz)) {
                        if (acy.h(world, x1, yy - 1, zz)) {
                            yy--;
                        } else if (acy.h(world, x1, yy + 1, zz)) {
                            yy++;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public static boolean isSignalBlockSectionValid(vq world, ISignalBlockPair first, ISignalBlockPair second) {
        return areDistantRailsConnectedAlongAxis(world, first.getRailX(), first.getRailY(), first.getRailZ(), second.getRailX(), second.getRailY(), second.getRailZ());
    }

    /**
     * The distance is truncated before comparing, so it can reach just under range+1. For example,
     * offsets of 3, 4 and 2 give sqrt(29) = 5.38, which passes a range of 5.
     */
    public static boolean isControllerInRangeOfReceiver(ISignalController c, ISignalReceiver r, int range) {
        int distX = c.getX() - r.getX();
        int distY = c.getY() - r.getY();
        int distZ = c.getZ() - r.getZ();
        int distance = (int) Math.sqrt(distX * distX + distY * distY + distZ * distZ);
        return distance <= range;
    }

    /**
     * Any earlier pairing held by this player and device is ended first. The device then gets a
     * new random damage value, and that value together with the username keys the map. Devices
     * with the same value share one pairing slot.
     */
    public static void startSignalBlockPairing(xb player, yq device, ISignalBlockPair first) {
        endSignalBlockPairing(player, device);
        int id = rand.nextInt(Short.MAX_VALUE);
        device.b(id);
        first.startSignalBlockPairing();
        signalBlockPairingMap.put(new PairingKey(player.aA, device.i()), new PositionRC(first.getDimension(), first.getX(), first.getY(), first.getZ()));
    }

    public static PositionRC getSignalBlockPair(xb player, yq device) {
        return (PositionRC) signalBlockPairingMap.get(new PairingKey(player.aA, device.i()));
    }

    public static void endSignalBlockPairing(xb player, yq device) {
        PositionRC pos = (PositionRC) signalBlockPairingMap.remove(new PairingKey(player.aA, device.i()));
        if (pos != null) {
            // Looks up the stored position in the player's current world. The dimension saved in
            // PositionRC is not checked here.
            kf t = player.k.b(pos.x, pos.y, pos.z);
            if (t instanceof ISignalBlockPair) {
                ((ISignalBlockPair) t).endSignalBlockPairing();
            }
        }
    }

    public static void startControllerReceiverPairing(xb player, yq device, ISignalController controller) {
        endControllerReceiverPairing(player, device);
        int id = rand.nextInt(Short.MAX_VALUE);
        device.b(id);
        controller.startReceiverPairing();
        controllerReceiverPairingMap.put(new PairingKey(player.aA, device.i()), new PositionRC(controller.getDimension(), controller.getX(), controller.getY(), controller.getZ()));
    }

    public static PositionRC getSavedController(xb player, yq device) {
        return (PositionRC) controllerReceiverPairingMap.get(new PairingKey(player.aA, device.i()));
    }

    public static void endControllerReceiverPairing(xb player, yq device) {
        PositionRC pos = (PositionRC) controllerReceiverPairingMap.remove(new PairingKey(player.aA, device.i()));
        if (pos != null) {
            kf t = player.k.b(pos.x, pos.y, pos.z);
            if (t instanceof ISignalController) {
                ((ISignalController) t).endReceiverPairing();
            }
        }
    }

    public static boolean isBlockSignalBlockAt(aiw world, int x, int y, int z) {
        int id = world.a(x, y, z);
        return isBlockSignalBlock(id);
    }

    public static boolean isBlockSignalBlock(int blockId) {
        return oe.m[blockId] instanceof IBlockSignalBlock;
    }

    public static boolean isSignalReceiverBlockAt(aiw world, int x, int y, int z) {
        return isSignalReceiverBlock(world.a(x, y, z));
    }

    public static boolean isSignalReceiverBlock(int blockId) {
        return oe.m[blockId] instanceof ISignalReceiverBlock;
    }

    public static boolean isSignalControllerBlockAt(aiw world, int x, int y, int z) {
        return isSignalControllerBlock(world.a(x, y, z));
    }

    public static boolean isSignalControllerBlock(int blockId) {
        return oe.m[blockId] instanceof ISignalControllerBlock;
    }

    /**
     * Map key for pairings. Equality and hash cover both the username, which may be null, and the
     * device's damage value.
     */
    private static class PairingKey {

        protected String username;
        protected int id;

        public PairingKey(String username, int id) {
            this.username = username;
            this.id = id;
        }

        public int hashCode() {
            int hash = 3;
            hash = 59 * hash + (this.username != null ? this.username.hashCode() : 0);
            hash = 59 * hash + this.id;
            return hash;
        }

        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final PairingKey other = (PairingKey) obj;
            if ((this.username == null) ? (other.username != null) : !this.username.equals(other.username)) {
                return false;
            }
            if (this.id != other.id) {
                return false;
            }
            return true;
        }
    }
  //End PairingKey
}
