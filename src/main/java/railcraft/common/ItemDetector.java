package railcraft.common;

import unnamed.tw;

/** The item of the detector and utility blocks: its damage is the kind, placed as the block's metadata. */
public class ItemDetector extends tw {

    public ItemDetector(int id) {
        super(id);
        b(true);
    }

    @Override
    public int getMetadata(int damage) {
        return damage;
    }
}
