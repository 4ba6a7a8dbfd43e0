/*
 * Stores up to three stacks and, on each rising redstone edge, either pulls the cart standing on
 * the facing side into its inventory or places or drops the stored stacks onto that side.
 * direction picks the face and is set on placement, by crowbar or by wrench. k_ counts calls so
 * that a minimum delay is kept between placed carts. Power, facing and the timer are saved in NBT,
 * and facing and power are sent to clients.
 */
package railcraft.common.utility;

import forge.ISidedInventory;

import ic2.api.IWrenchable;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.ICrowbarTarget;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftUtils;

import unnamed.aar;
import unnamed.abx;
import unnamed.aeo;
import unnamed.ajl;
import unnamed.fj;
import unnamed.vq;
import unnamed.xb;
import unnamed.yq;
import unnamed.zu;

public class TileMinecartDispenser extends TileUtilityItem implements ICrowbarTarget, IWrenchable, ISidedInventory {

    private short direction;
    private boolean powered;
    /**
     * Grows by one on each k_ call and is reset only when a stored item's use succeeds; it is
     * compared with the configured delay times 20.
     */
    private int timeSinceLastCart;

    public TileMinecartDispenser() {
        super(EnumUtility.MINECART_DISPENSER, "Cart Dispenser", 3);
    }

    @Override
    public int getBlockTexture(int side) {
        // The facing side uses texture 3, sides 0 and 1 use texture 1, and every other side uses
        // texture 2.
        if (direction == side) {
            return getUtilityType().getTexture(3);
        } else if (side != 0 && side != 1) {
            return getUtilityType().getTexture(2);
        } else {
            return getUtilityType().getTexture(1);
        }
    }

    @Override
    public boolean onCrowbarClick(vq world, int x, int y, int z, int side, xb player) {
        // Clicking the face already in use flips the facing to the opposite side; any other face
        // becomes the new facing.
        if (direction == side) {
            direction = RailcraftUtils.getOppositeSide(side);
        } else {
            direction = (short) side;
        }
        world.j(x, y, z);
        return true;
    }

    @Override
    protected boolean openGui(xb player) {
        if (Railcraft.gameIsHost()) {
            GUILauncher.openMinecartDispenserGUI(player, this);
        }
        return true;
    }

    @Override
    public void onBlockPlacedBy(vq world, int x, int y, int z, aar entityLiving) {
        if (Railcraft.gameIsNotHost()) {
            return;
        }
        direction = RailcraftUtils.getDirectionPlaced(world, x, y, z, entityLiving).getValue();
    }

    public boolean canUpdate() {
        return true;
    }

    public void k_() {
        timeSinceLastCart++;
    }

    @Override
    public void onNeighborBlockChange(vq world, int x, int y, int z, int id) {
        boolean newPower = world.u(x, y, z) || world.v(x, y, z);
        // Work happens only when power goes from off to on; staying powered does nothing more.
        if (!powered && newPower) {
            powered = newPower;
            // on a rising edge: pick up a cart in front, or else place/drop the stored stacks
            ajl cart = RailcraftUtils.getMinecartOnSide(world, x, y, z, direction);
            if (cart == null) {
                // Example: with a configured delay of 2, more than 40 k_ calls must pass since the
                // last placed cart.
                if (timeSinceLastCart > RailcraftConfig.getCartDispenserMinDelay() * 20) {
                    for (int slot = 0; slot < a(); slot++) {
                        yq cartStack = f_(slot);
                        if (cartStack != null) {

                            int targetX = RailcraftUtils.getXOnSide(x, direction);
                            int targetY = RailcraftUtils.getYOnSide(y, direction);
                            int targetZ = RailcraftUtils.getZOnSide(z, direction);

                            // aeo items are used on the target block; slots are scanned from 0,
                            // and the first use that succeeds resets the timer and ends the scan.
                            if (cartStack.a() instanceof aeo) {
                                boolean used = cartStack.a().a(cartStack, null, world, targetX, targetY, targetZ, 0);
                                // The use may shrink the stack, so a slot whose count reaches zero
                                // is cleared.
                                if (cartStack.a <= 0) {
                                    a(slot, null);
                                }
                                if (used) {
                                    timeSinceLastCart = 0;
                                    break;
                                }
                            } else {

                                // Any other stack is handed whole to a new fj at a random point
                                // between 0.1 and 0.9 of the target block on each axis, with small
                                // Gaussian values in r, s and t and 0.2 added to s. The slot is
                                // cleared, the timer is not reset and the scan goes on, so several
                                // such stacks can leave on one pulse.
                                float rx = RailcraftUtils.getRand().nextFloat() * 0.8f + 0.1f;
                                float ry = RailcraftUtils.getRand().nextFloat() * 0.8f + 0.1f;
                                float rz = RailcraftUtils.getRand().nextFloat() * 0.8f + 0.1f;

                                fj item = new fj(world, targetX + rx, targetY + ry, targetZ + rz, cartStack);

                                float factor = 0.05F;
                                item.r = (float) RailcraftUtils.getRand().nextGaussian() * factor;
                                item.s = (float) RailcraftUtils.getRand().nextGaussian() * factor + 0.2F;
                                item.t = (float) RailcraftUtils.getRand().nextGaussian() * factor;
                                world.a(item);
                                a(slot, null);
                            }
                        }
                    }
                }
            } else {
                // The cart's item is moved into this inventory, and cart.B() is called only when
                // moveItemStack returns null; otherwise the cart stays.
                yq cartStack = RailcraftUtils.moveItemStack(cart.getCartItem(), this);
                if (cartStack == null) {
                    cart.B();
                }
            }
            world.j(x, y, z);
        } else if (powered ^ newPower) {
            powered = newPower;
            world.j(x, y, z);
        }
    }

    @Override
    public void a(abx nbt) {
        super.a(nbt);
        powered = nbt.n("powered");
        direction = nbt.d("direction");
        timeSinceLastCart = nbt.f("time");
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("powered", powered);
        // direction is written as a byte and read back with d; the timer is saved so the delay
        // carries over a reload.
        nbt.a("direction", (byte) direction);
        nbt.a("time", timeSinceLastCart);
    }

    public boolean getPowered() {
        return powered;
    }

    public void setPowered(boolean power) {
        powered = power;
    }

    @Override
    public boolean wrenchCanSetFacing(xb player, int side) {
        // The wrench may set any side except the current facing.
        if (direction == side) {
            return false;
        }
        return true;
    }

    @Override
    public void setFacing(short facing) {
        direction = facing;
        i.j(j, k, l);
    }

    @Override
    public short getFacing() {
        return direction;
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
    public zu getDescriptionPacket() {
        // Sends the facing and the power as 0 or 1, after the type id that getTileEntityPacket
        // puts first.
        return TileUtility.getTileEntityPacket(this, direction, powered ? 1 : 0);
    }

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] ints, float[] floats, String[] strings) {
        TileMinecartDispenser tile = new TileMinecartDispenser();
        tile.direction = (byte) ints[0];
        tile.powered = ints[1] == 0 ? false : true;
        world.a(x, y, z, tile);
        world.j(x, y, z);
    }

    @Override
    public int getStartInventorySide(int side) {
        return 0;
    }

    @Override
    public int getSizeInventorySide(int side) {
        return contents.length;
    }

    @Override
    public int d() {
        return 1;
    }
}
