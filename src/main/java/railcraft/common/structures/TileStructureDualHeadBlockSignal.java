package railcraft.common.structures;

import java.util.List;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftUtils;

import unnamed.abx;
import unnamed.acy;
import unnamed.kf;
import unnamed.oe;

/**
 * Dual head signal: the aspect of its own section and the distant aspect of the next, both shown
 * by its renderer; one end of a signal block pair.
 */
public class TileStructureDualHeadBlockSignal extends TileStructure implements ISignalBlockPair {

    private EnumSignalAspect signalAspect = EnumSignalAspect.GREEN;
    private EnumSignalAspect distantSignalAspect = EnumSignalAspect.GREEN;

    @Override
    public EnumStructure getStructureType() {
        return EnumStructure.DUAL_HEAD_BLOCK_SIGNAL;
    }

    public EnumSignalAspect getSignalAspect() {
        return signalAspect;
    }

    public EnumSignalAspect getDistantSignalAspect() {
        return distantSignalAspect;
    }

    @Override
    public void startSignalBlockPairing() {
    }

    @Override
    public void endSignalBlockPairing() {
    }

    /**
     * The arms reach toward a neighbouring structure block.
     */
    public boolean connectToBlockAt(int x, int y, int z, int side) {
        oe block = RailcraftBlocks.getBlockStructure();
        return block != null && i.a(x, y, z) == block.bO;
    }

    /**
     * On the host: RED while a cart is on the rails between this signal's rail and its pair's,
     * GREEN otherwise.
     */
    @Override
    public void k_() {
        kf other = getPair();
        if (Railcraft.gameIsNotHost() || !(other instanceof TileStructureDualHeadBlockSignal))
            return;
        int[] a = getRail();
        int[] b = ((TileStructureDualHeadBlockSignal) other).getRail();
        List carts = RailcraftUtils.getMinecartsIn(i, Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.min(a[2], b[2]), Math.max(a[0], b[0]) + 1, Math.max(a[1], b[1]) + 1, Math.max(a[2], b[2]) + 1);
        EnumSignalAspect aspect = carts.isEmpty() ? EnumSignalAspect.GREEN : EnumSignalAspect.RED;
        if (aspect != signalAspect) {
            signalAspect = aspect;
            i.j(j, k, l);
        }
    }

    /**
     * The rail beside the signal, level with it or one below; under it when there is none.
     */
    private int[] getRail() {
        for (int y = k; y >= k - 1; y--) {
            for (int side = 2; side < 6; side++) {
                int x = RailcraftUtils.getXOnSide(j, side);
                int z = RailcraftUtils.getZOnSide(l, side);
                if (acy.h(i, x, y, z))
                    return new int[]{x, y, z};
            }
        }
        return new int[]{j, k - 1, l};
    }

    @Override
    public int getRailX() {
        return getRail()[0];
    }

    @Override
    public int getRailY() {
        return getRail()[1];
    }

    @Override
    public int getRailZ() {
        return getRail()[2];
    }

    @Override
    public void a(abx nbt) {
        super.a(nbt);
        signalAspect = EnumSignalAspect.fromId(nbt.f("aspect"));
        distantSignalAspect = EnumSignalAspect.fromId(nbt.f("distantAspect"));
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("aspect", signalAspect.getId());
        nbt.a("distantAspect", distantSignalAspect.getId());
    }

    @Override
    protected int[] getPacketData() {
        return new int[]{signalAspect.getId(), distantSignalAspect.getId()};
    }

    @Override
    protected void readPacketData(int[] data, int start) {
        signalAspect = EnumSignalAspect.fromId(data[start]);
        distantSignalAspect = EnumSignalAspect.fromId(data[start + 1]);
    }
}
