package buildcraft.api;

import unnamed.ww;

/** Stand-in for another mod's liquid registry: the liquid's block id for a filled bucket's item id, 0 if none. */
public class API {
    public static int getLiquidForBucket(int itemId) {
        return itemId == ww.ax.bO ? 9 : itemId == ww.ay.bO ? 11 : 0;
    }
}
