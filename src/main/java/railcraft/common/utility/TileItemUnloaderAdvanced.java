/*
 * Adds a horizontal facing, held in direction, to the item unloader. Because getFacing returns it,
 * the parent's k_ looks for carts on that side instead of UP. The direction is set on placement,
 * by crowbar or by wrench, saved in NBT, sent as the fifth packet int, and used to pick textures.
 */
package railcraft.common.utility;

import railcraft.GUILauncher;
import railcraft.common.EnumDirection;
import railcraft.common.ICrowbarTarget;
import railcraft.common.RailcraftUtils;

import unnamed.aar;
import unnamed.abx;
import unnamed.vq;
import unnamed.xb;
import unnamed.zu;

public class TileItemUnloaderAdvanced extends TileItemUnloader implements ICrowbarTarget {

    /**
     * NORTH is the default until placement or a load sets it.
     */
    private EnumDirection direction = EnumDirection.NORTH;

    public TileItemUnloaderAdvanced() {
        super(EnumUtility.ITEM_UNLOADER_ADVANCED, "Adv. Unloader");
    }

    @Override
    public void a(abx nbt) {
        super.a(nbt);
        direction = EnumDirection.fromValue(nbt.d("direction"));
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("direction", direction.getValue());
    }

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] intData,
            float[] floatData, String[] stringData) {

        TileItemUnloaderAdvanced tile = new TileItemUnloaderAdvanced();
        // The parent's fields are private, so the values go through its setters.
        tile.setWaitTillComplete((intData[0] & 1) != 0);
        tile.setPercentMode((intData[0] & 2) != 0);
        tile.setPercentToMove(intData[1]);
        tile.setNumberToMove(intData[2]);
        tile.setMagnitude(intData[3]);
        // This extra int is the direction, sent after the four ints the parent uses.
        tile.direction = EnumDirection.fromValue(intData[4]);
        world.a(x, y, z, tile);
    }

    @Override
    public zu getDescriptionPacket() {
        int bit = 0;
        bit |= waitTillComplete() ? 1 : 0;
        bit |= isPercentMode() ? 2 : 0;
        return TileUtilityItem.getTileEntityPacket(this, bit, getPercentToMove(), getNumberToMove(),
                getMagnitude(), direction.getValue());
    }

    @Override
    public int getBlockTexture(int side) {
        // The facing side uses texture 3, top and bottom use 1, and the other sides use 2.
        if (direction.getValue() == side) {
            return getUtilityType().getTexture(3);
        } else if (side == 0 || side == 1) {
            return getUtilityType().getTexture(1);
        } else {
            return getUtilityType().getTexture(2);
        }
    }

    @Override
    public void onBlockPlacedBy(vq world, int x, int y, int z, aar placer) {
        EnumDirection dir = RailcraftUtils.getFacingPlaced(world, x, y, z, placer);
        // Only DOWN is swapped for NORTH; any other placed direction is kept.
        if (dir == EnumDirection.DOWN) {
            dir = EnumDirection.NORTH;
        }
        direction = dir;
    }

    @Override
    public boolean onCrowbarClick(vq world, int x, int y, int z, int side, xb player) {
        // Top and bottom clicks are refused. Clicking the current face flips the unloader to the
        // opposite side, and clicking another face turns it to that face.
        if (side == EnumDirection.DOWN.getValue() || side == EnumDirection.UP.getValue()) {
            return false;
        }
        if (direction.getValue() == side) {
            direction = EnumDirection.fromValue(RailcraftUtils.getOppositeSide(side));
        } else {
            direction = EnumDirection.fromValue(side);
        }
        world.j(x, y, z);
        return true;
    }

    @Override
    protected boolean openGui(xb player) {
        GUILauncher.openLoaderItemGUI(player, this);
        return true;
    }

    @Override
    public boolean wrenchCanSetFacing(xb player, int side) {
        // The wrench may only turn the unloader to a horizontal side it is not already facing.
        if (side == EnumDirection.DOWN.getValue() || side == EnumDirection.UP.getValue()) {
            return false;
        }
        if (direction.getValue() == side) {
            return false;
        }
        return true;
    }

    @Override
    public void setFacing(short facing) {
        direction = EnumDirection.fromValue(facing);
        i.j(j, k, l);
    }

    @Override
    public short getFacing() {
        return direction.getValue();
    }
}
