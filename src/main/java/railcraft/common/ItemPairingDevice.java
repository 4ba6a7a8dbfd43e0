package railcraft.common;

import railcraft.common.structures.ISignalBlockPair;
import railcraft.common.structures.ISignalController;
import railcraft.common.structures.ISignalReceiver;
import railcraft.common.structures.TileStructure;

import unnamed.kf;
import unnamed.vq;
import unnamed.xb;
import unnamed.yq;

/**
 * The pairing device: a click on a dual-head block signal, then on another, pairs the two when the
 * rails between them make a section; a click on a controller box, then on a receiver box, pairs
 * them when the receiver is in range. A failed check is told to the player and ends the pairing.
 */
public class ItemPairingDevice extends ItemRC {

    public static final int RECEIVER_RANGE = 16;

    public ItemPairingDevice(int id) {
        super(id);
        d(1);
        a("pairingDevice");
    }

    @Override
    public boolean a(yq stack, xb player, vq world, int x, int y, int z, int side) {
        kf tile = world.b(x, y, z);
        if (tile instanceof ISignalBlockPair) {
            PositionRC pos = RailcraftUtils.getSignalBlockPair(player, stack);
            if (pos == null) {
                RailcraftUtils.startSignalBlockPairing(player, stack, (ISignalBlockPair) tile);
                return true;
            }
            kf first = world.b(pos.x, pos.y, pos.z);
            RailcraftUtils.endSignalBlockPairing(player, stack);
            boolean valid = first instanceof ISignalBlockPair && first != tile && RailcraftUtils.isSignalBlockSectionValid(world, (ISignalBlockPair) first, (ISignalBlockPair) tile);
            return pair(player, valid, first, tile, "No track section joins these signals.");
        }
        if (tile instanceof ISignalController) {
            RailcraftUtils.startControllerReceiverPairing(player, stack, (ISignalController) tile);
            return true;
        }
        PositionRC pos = RailcraftUtils.getSavedController(player, stack);
        if (!(tile instanceof ISignalReceiver) || pos == null)
            return false;
        kf controller = world.b(pos.x, pos.y, pos.z);
        RailcraftUtils.endControllerReceiverPairing(player, stack);
        boolean valid = controller instanceof ISignalController && RailcraftUtils.isControllerInRangeOfReceiver((ISignalController) controller, (ISignalReceiver) tile, RECEIVER_RANGE);
        return pair(player, valid, controller, tile, "The receiver is out of the controller's range.");
    }

    private static boolean pair(xb player, boolean valid, kf first, kf second, String refusal) {
        if (valid) {
            ((TileStructure) first).setPair(second);
            ((TileStructure) second).setPair(first);
        } else {
            player.addChatMessage(refusal);
        }
        return true;
    }
}
