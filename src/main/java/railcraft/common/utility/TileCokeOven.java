package railcraft.common.utility;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.RailcraftPartItems;
import railcraft.common.RailcraftToolItems;
import railcraft.common.modules.RailcraftModuleManager;

import unnamed.vq;
import unnamed.ww;
import unnamed.xb;
import unnamed.yq;
import unnamed.zu;

/**
 * The coke oven: coal in its input (slot 0) becomes coal coke in its output (slot 1), one coal every
 * COOK_TIME ticks; with the factory module it also gives creosote oil (slot 2).
 */
public class TileCokeOven extends TileUtilityItem {

    public static final int COOK_TIME = 200;
    private int cookTime;

    public TileCokeOven() {
        super(EnumUtility.COKE_OVEN, "Coke Oven", 3);
    }

    @Override
    public int getBlockTexture(int side) {
        return getUtilityType().getTexture(side);
    }

    @Override
    protected boolean openGui(xb player) {
        GUILauncher.openCokeOvenGUI(player, this);
        return true;
    }

    /** Cooks while there is coal and room for what it gives; a stop starts the coal over. */
    @Override
    public void k_() {
        if (Railcraft.gameIsNotHost()) {
            return;
        }
        yq coal = contents[0];
        yq coke = RailcraftToolItems.getCoalCoke();
        yq oil = RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY) ? RailcraftPartItems.getCreosoteOil() : null;
        if (coal == null || coal.c != ww.m.bO || coal.i() != 0 || !fits(1, coke) || oil != null && !fits(2, oil)) {
            cookTime = 0;
            return;
        }
        if (++cookTime < COOK_TIME) {
            return;
        }
        cookTime = 0;
        a(0, 1);
        add(1, coke);
        if (oil != null) {
            add(2, oil);
        }
    }

    private boolean fits(int slot, yq stack) {
        yq in = contents[slot];
        return stack != null && (in == null || in.a(stack) && in.a < in.c());
    }

    private void add(int slot, yq stack) {
        if (contents[slot] == null) {
            a(slot, stack);
        } else {
            contents[slot].a++;
        }
    }

    @Override
    public zu getDescriptionPacket() {
        return TileUtility.getTileEntityPacket(this);
    }

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] ints, float[] floats, String[] strings) {
        world.a(x, y, z, new TileCokeOven());
    }
}
