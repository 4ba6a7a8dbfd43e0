package unnamed;

/** Stand-in for the game's music disc: the record it plays. */
public class ItemRecord extends Item {
    public final String recordName;

    public ItemRecord(int id, String recordName) {
        super(id);
        this.recordName = recordName;
        setMaxStackSize(1);
    }
}
