package railcraft.common.utility;

import unnamed.abx;

/** An energy unloader: an energy store that can hold a cart until it is empty. */
public class TileEnergyUnloader extends TileEnergyLoader implements IMinecartUnloader {

    private boolean waitTillEmpty = true;

    public TileEnergyUnloader() {
        super("Energy Unloader");
    }

    public boolean waitTillEmpty() {
        return waitTillEmpty;
    }

    public void setWaitTillEmpty(boolean wait) {
        waitTillEmpty = wait;
    }

    public void a(abx nbt) {
        super.a(nbt);
        waitTillEmpty = nbt.n("WaitTillEmpty");
    }

    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("WaitTillEmpty", waitTillEmpty);
    }
}
