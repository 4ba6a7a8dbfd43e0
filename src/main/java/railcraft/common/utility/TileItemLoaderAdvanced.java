/*
 * Adds a horizontal direction that replaces the downward facing, so the inherited k_ looks for
 * carts on that side. The direction is kept in NBT, sent as the fifth packet int after the four of
 * the base layout, and set by placement, crowbar clicks and setFacing; it also chooses the face
 * with the distinct texture.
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

public class TileItemLoaderAdvanced extends TileItemLoader implements ICrowbarTarget {

    /**
     * Default until placement, NBT or a packet sets it.
     */
    private EnumDirection direction = EnumDirection.NORTH;

    public TileItemLoaderAdvanced() {
        super(EnumUtility.ITEM_LOADER_ADVANCED, "Adv. Loader");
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

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] intData, float[] floatData, String[] stringData) {
        TileItemLoaderAdvanced tile = new TileItemLoaderAdvanced();
        // Decodes the base layout through setters, as those fields are private to the parent, then
        // reads intData[4] as the direction.
        tile.setWaitTillComplete((intData[0] & 0x1) != 0);
        tile.setPercentMode((intData[0] & 0x2) != 0);
        tile.setPercentToMove(intData[1]);
        tile.setNumberToMove(intData[2]);
        tile.setMagnitude(intData[3]);
        tile.direction = EnumDirection.fromValue(intData[4]);

        world.a(x, y, z, tile);
    }

    @Override
    public zu getDescriptionPacket() {
        int bit = 0;
        bit |= waitTillComplete() ? 1 : 0;
        bit |= isPercentMode() ? 2 : 0;
        return TileUtilityItem.getTileEntityPacket(this, bit, getPercentToMove(), getNumberToMove(), getMagnitude(), direction.getValue());
    }

    @Override
    public int getBlockTexture(int side) {
        // The direction face uses texture 3, top and bottom use 1, remaining sides use 2.
        if (direction.getValue() == side) {
            return getUtilityType().getTexture(3);
        }
        if (side == 0 || side == 1) {
            return getUtilityType().getTexture(1);
        }
        return getUtilityType().getTexture(2);
    }

    @Override
    public void onBlockPlacedBy(vq world, int x, int y, int z, aar placer) {
        EnumDirection dir = RailcraftUtils.getDirectionPlaced(world, x, y, z, placer);
        // Vertical placements fall back to NORTH so the direction stays horizontal.
        if (dir == EnumDirection.DOWN || dir == EnumDirection.UP) {
            dir = EnumDirection.NORTH;
        }
        direction = dir;
    }

    @Override
    public boolean onCrowbarClick(vq world, int x, int y, int z, int side, xb player) {
        if (side != EnumDirection.DOWN.getValue() && side != EnumDirection.UP.getValue()) {
            // Clicking the current face flips the direction to the opposite side; any other
            // horizontal face becomes the new direction.
            if (direction.getValue() == side) {
                direction = EnumDirection.fromValue(RailcraftUtils.getOppositeSide(side));
            } else {
                direction = EnumDirection.fromValue(side);
            }
            world.j(x, y, z);
            return true;
        }
        return false;
    }

    @Override
    protected boolean openGui(xb player) {
        GUILauncher.openLoaderItemGUI(player, this);
        return true;
    }

    @Override
    public boolean wrenchCanSetFacing(xb player, int side) {
        // Allows the wrench only on a horizontal face other than the current direction.
        if (side != EnumDirection.DOWN.getValue() && side != EnumDirection.UP.getValue()) {
            if (direction.getValue() == side) {
                return false;
            }
            return true;
        }
        return false;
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
