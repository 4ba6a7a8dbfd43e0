/*
 * Holds two public aspects chosen by redstone. TileStructureReceiverBox reads getAspect from the
 * controller it is paired with. Both aspects are saved and sent after TileStructure's facing and
 * pair.
 */
package railcraft.common.structures;

import railcraft.GUILauncher;

import unnamed.abx;
import unnamed.xb;

/**
 * Controller box: the aspect it gives its receivers unpowered and powered, set in its screen.
 */
public class TileStructureControllerBox extends TileStructure implements ISignalController {

    public EnumSignalAspect defaultAspect = EnumSignalAspect.GREEN;
    public EnumSignalAspect poweredAspect = EnumSignalAspect.RED;

    @Override
    public EnumStructure getStructureType() {
        return EnumStructure.BOX_CONTROLLER;
    }

    @Override
    public boolean blockActivated(xb player) {
        GUILauncher.openControllerBoxGUI(player, this);
        return true;
    }

    /**
     * The aspect its receivers get: the powered one while it has redstone power.
     */
    public EnumSignalAspect getAspect() {
        return i.v(j, k, l) ? poweredAspect : defaultAspect;
    }

    /**
     * Pairing keeps no state here; the pair position lives in TileStructure.
     */
    @Override
    public void startReceiverPairing() {
    }

    @Override
    public void endReceiverPairing() {
    }

    @Override
    public void a(abx nbt) {
        super.a(nbt);
        // An id outside the aspect range reads back as OFF.
        defaultAspect = EnumSignalAspect.fromId(nbt.f("defaultAspect"));
        poweredAspect = EnumSignalAspect.fromId(nbt.f("poweredAspect"));
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("defaultAspect", defaultAspect.getId());
        nbt.a("poweredAspect", poweredAspect.getId());
    }

    @Override
    protected int[] getPacketData() {
        // Two ints follow TileStructure's five, default first, so readPacketData takes start and
        // start + 1 in that order.
        return new int[]{defaultAspect.getId(), poweredAspect.getId()};
    }

    @Override
    protected void readPacketData(int[] data, int start) {
        defaultAspect = EnumSignalAspect.fromId(data[start]);
        poweredAspect = EnumSignalAspect.fromId(data[start + 1]);
    }
}
