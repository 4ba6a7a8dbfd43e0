package railcraft.common.structures;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;

import unnamed.abx;
import unnamed.kf;
import unnamed.xb;

/**
 * Receiver box: a click opens its screen, which picks the aspects on which it gives redstone power;
 * the aspect is its paired controller's.
 */
public class TileStructureReceiverBox extends TileStructure implements ISignalReceiver {

    private final boolean[] actions = new boolean[EnumSignalAspect.values().length];
    boolean powered;

    @Override
    public EnumStructure getStructureType() {
        return EnumStructure.BOX_RECEIVER;
    }

    @Override
    public boolean blockActivated(xb player) {
        GUILauncher.openReceiverGUI(player, "Signal Receiver Box", "Redstone Power On:", this);
        return true;
    }

    /**
     * On the host: powered while its controller's aspect is one it acts on; the neighbours hear of
     * a change.
     */
    @Override
    public void k_() {
        if (Railcraft.gameIsNotHost())
            return;
        kf controller = getPair();
        boolean on = controller instanceof TileStructureControllerBox && doesActionOnAspect(((TileStructureControllerBox) controller).getAspect());
        if (on != powered) {
            powered = on;
            i.j(j, k, l, RailcraftBlocks.getBlockStructure().bO);
        }
    }

    @Override
    public boolean doesActionOnAspect(EnumSignalAspect aspect) {
        return actions[aspect.getId()];
    }

    @Override
    public void doActionOnAspect(EnumSignalAspect aspect, boolean doAction) {
        actions[aspect.getId()] = doAction;
    }

    @Override
    public void a(abx nbt) {
        super.a(nbt);
        for (EnumSignalAspect aspect : EnumSignalAspect.values())
            actions[aspect.getId()] = nbt.n("action" + aspect.getId());
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        for (EnumSignalAspect aspect : EnumSignalAspect.values())
            nbt.a("action" + aspect.getId(), actions[aspect.getId()]);
    }

    /**
     * One bit per aspect id.
     */
    @Override
    protected int[] getPacketData() {
        int bits = 0;
        for (int id = 0; id < actions.length; id++)
            bits |= actions[id] ? 1 << id : 0;
        return new int[]{bits};
    }

    @Override
    protected void readPacketData(int[] data, int start) {
        for (int id = 0; id < actions.length; id++)
            actions[id] = (data[start] & 1 << id) != 0;
    }
}
