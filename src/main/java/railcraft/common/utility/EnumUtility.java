package railcraft.common.utility;

import railcraft.common.RailcraftBlocks;

import unnamed.ww;

/**
 * The machines of the utility block, one metadata (the id) each, with the tile the block makes for
 * it and its textures (bottom, top, sides, front).
 */
public enum EnumUtility {

    ITEM_LOADER(TileItemLoader.class, 0, 1, 2, 2),
    ITEM_UNLOADER(TileItemUnloader.class, 3, 4, 5, 5),
    ITEM_LOADER_ADVANCED(TileItemLoaderAdvanced.class, 0, 0, 0, 6),
    ITEM_UNLOADER_ADVANCED(TileItemUnloaderAdvanced.class, 3, 3, 3, 7),
    LIQUID_LOADER(TileLiquidLoader.class, 8, 9, 10, 10),
    LIQUID_UNLOADER(TileLiquidUnloader.class, 11, 12, 13, 13),
    MINECART_DISPENSER(TileMinecartDispenser.class, 14, 14, 14, 15),
    COKE_OVEN(TileCokeOven.class, 16, 16, 17, 18),
    ROLLING_MACHINE(TileRollingMachine.class, 19, 20, 21, 21),
    FEED_STATION(TileFeedStation.class, 22, 23, 24, 24),
    ENERGY_LOADER(TileEnergyLoader.class, 25, 26, 27, 27),
    ENERGY_UNLOADER(TileEnergyUnloader.class, 28, 29, 30, 30);
    private final Class<? extends TileUtility> tileClass;
    private final int[] textures;

    private EnumUtility(Class<? extends TileUtility> tileClass, int... textures) {
        this.tileClass = tileClass;
        this.textures = textures;
    }

    public int getId() {
        return ordinal();
    }

    public static EnumUtility fromId(int id) {
        if (id < 0 || id >= values().length) {
            return null;
        }
        return values()[id];
    }

    /** 0 bottom, 1 top, 2 sides, 3 front; higher sides are sides. */
    public int getTexture(int side) {
        return textures[side < 4 ? side : 2];
    }

    public Class<? extends TileUtility> getTileClass() {
        return tileClass;
    }

    public TileUtility createTile() {
        try {
            return tileClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The utility block's item. */
    public ww getItem() {
        return ww.e[RailcraftBlocks.getBlockUtility().bO];
    }
}
