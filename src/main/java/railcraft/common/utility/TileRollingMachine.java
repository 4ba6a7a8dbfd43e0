/*
 * Holds a 3x3 grid that serves as this tile's inventory: the inventory calls delegate to
 * craftMatrix, which is saved in NBT under Items. Inserted items only top up stacks already in the
 * grid, one item at a time into the smallest matching stack. Extraction asks
 * RollingMachineCraftingManager for the recipe the grid makes and, when removing, calls a(i, 1) on
 * every slot.
 */
package railcraft.common.utility;

import buildcraft.api.ISpecialInventory;
import buildcraft.api.Orientations;

import java.util.ArrayList;
import java.util.List;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.ItemStackSizeSorter;

import unnamed.abe;
import unnamed.abx;
import unnamed.cx;
import unnamed.mu;
import unnamed.vq;
import unnamed.xb;
import unnamed.yq;
import unnamed.zu;

public class TileRollingMachine extends TileUtilityItem implements ISpecialInventory {

    /**
     * A minimal container needed to build an abe grid; its b returns true for every player.
     */
    private static class RollingContainer extends cx {

        public boolean b(xb entityPlayer) {
            return true;
        }
    }
    private abe craftMatrix = new abe(new RollingContainer(), 3, 3);

    public TileRollingMachine() {
        // Zero slots are passed to the base because craftMatrix holds the items.
        super(EnumUtility.ROLLING_MACHINE, "Rolling Machine", 0);
    }

    @Override
    public int getBlockTexture(int side) {
        return getUtilityType().getTexture(side);
    }

    @Override
    public void a(abx nbt) {
        super.a(nbt);
        mu tagList = nbt.m("Items");
        // Every slot is cleared first, so slots missing from the tag end up empty.
        for (int i = 0; i < craftMatrix.a(); i++) {
            craftMatrix.a(i, null);
        }
        for (int i = 0; i < tagList.d(); i++) {
            abx slotTag = (abx) tagList.a(i);
            // The 0xFF mask reads the byte as 0 to 255, and slots past the grid size are skipped.
            int slot = slotTag.d("Slot") & 0xFF;
            if (slot >= 0 && slot < craftMatrix.a()) {
                craftMatrix.a(slot, yq.a(slotTag));
            }
        }
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        mu tagList = new mu();
        for (int i = 0; i < craftMatrix.a(); i++) {
            if (craftMatrix.f_(i) != null) {
                abx slotTag = new abx();
                slotTag.a("Slot", (byte) i);
                craftMatrix.f_(i).b(slotTag);
                tagList.a(slotTag);
            }
        }
        nbt.a("Items", tagList);
    }

    @Override
    public zu getDescriptionPacket() {
        return TileUtility.getTileEntityPacket(this);
    }

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] ints, float[] floats, String[] strings) {
        world.a(x, y, z, new TileRollingMachine());
    }

    @Override
    public boolean blockActivated(vq world, int x, int y, int z, xb player) {
        if (Railcraft.gameIsHost()) {
            // only open the GUI for players within 8 blocks
            if (player.f(j + 0.5, k + 0.5, l + 0.5) <= 64D) {
                GUILauncher.openRollingMachineGUI(player, this);
            }
        }
        return true;
    }

    @Override
    public void a(int slot, yq stack) {
        craftMatrix.a(slot, stack);
    }

    @Override
    public void C_() {
        craftMatrix.C_();
    }

    @Override
    public yq f_(int slot) {
        return craftMatrix.f_(slot);
    }

    @Override
    public int a() {
        return craftMatrix.a();
    }

    @Override
    public yq a(int slot, int count) {
        return craftMatrix.a(slot, count);
    }

    public abe getCraftMatrix() {
        return craftMatrix;
    }

    @Override
    public boolean addItem(yq stack, boolean doAdd, Orientations from) {
        if (stack == null) {
            return false;
        }
        if (!stack.d()) {
            return false;
        }
        if (stack.a <= 0) {
            return false;
        }

        // spread the incoming items over matching slots, smallest stack first
        List slots = new ArrayList();
        for (int i = 0; i < craftMatrix.a(); i++) {
            yq slot = craftMatrix.f_(i);
            if (slot != null && slot.a(stack)) {
                slots.add(slot);
            }
        }

        if (!slots.isEmpty()) {
            boolean added = false;
            // Example: with matching stacks of 2 and 5 and 3 items incoming, the first stack goes
            // to 3, 4, then 5, because the list is sorted again before each single item. A full
            // smallest stack ends the loop and returns whether anything went in, and the caller's
            // stack count is lowered in place.
            while (stack.a > 0) {
                ItemStackSizeSorter.sort(slots);
                yq slot = (yq) slots.get(0);
                if (slot.a >= slot.c()) {
                    return added;
                }
                // A dry run answers true once the smallest stack has room.
                if (!doAdd) {
                    return true;
                }
                slot.a++;
                stack.a--;
                added = true;
            }
            return true;
        }

        return false;
    }

    @Override
    public yq extractItem(boolean doRemove, Orientations from) {
        return extractItem(doRemove, from, false);
    }

    public yq extractItem(boolean doRemove, Orientations from, boolean removeLast) {
        // Tests a copy so that the check leaves the real grid alone; each copy slot is filled from
        // slot.k().
        abe matrix = new abe(new RollingContainer(), 3, 3);
        for (int i = 0; i < craftMatrix.a(); i++) {
            yq slot = craftMatrix.f_(i);
            if (slot != null) {
                matrix.a(i, slot.k());
            }
            // Unless removeLast is set, a(i, 1) is applied to each copy slot, so the recipe must
            // still match after that; with removeLast the grid is tested as it is.
            if (!removeLast) {
                matrix.a(i, 1);
            }
        }
        yq result = RollingMachineCraftingManager.getInstance().findMatchingRecipe(matrix);
        if (result != null && doRemove) {
            // On a match with doRemove, a(i, 1) is called on every slot of the real grid, empty
            // ones included.
            for (int i = 0; i < craftMatrix.a(); i++) {
                craftMatrix.a(i, 1);
            }
        }
        return result;
    }
}
