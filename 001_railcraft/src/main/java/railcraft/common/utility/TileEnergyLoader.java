package railcraft.common.utility;

import unnamed.abx;
import unnamed.kf;
import unnamed.vq;

/** An energy loader's store: the energy held, its capacity and the rate it moves per tick. */
public class TileEnergyLoader extends kf {

    private final String name;
    private int energy;
    private int capacity = 10000;
    private int transferRate = 32;

    public TileEnergyLoader() {
        this("Energy Loader");
    }

    protected TileEnergyLoader(String name) {
        this.name = name;
    }

    public String c() {
        return name;
    }

    public int getEnergy() {
        return energy;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getTransferRate() {
        return transferRate;
    }

    public int getEnergyBarScaled(int scale) {
        return energy * scale / capacity;
    }

    public vq getWorld() {
        return i;
    }

    public int getX() {
        return j;
    }

    public int getY() {
        return k;
    }

    public int getZ() {
        return l;
    }

    public void a(abx nbt) {
        super.a(nbt);
        energy = nbt.f("energy");
    }

    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("energy", energy);
    }
}
