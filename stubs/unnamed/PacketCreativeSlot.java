package unnamed;

/** Stand-in for the game's packet: a creative inventory slot set (-1 drops the stack). */
public class PacketCreativeSlot extends Packet {
    public final int slot;
    public final ItemStack itemStack;

    public PacketCreativeSlot(int slot, ItemStack itemStack) {
        this.slot = slot;
        this.itemStack = itemStack;
    }
}
