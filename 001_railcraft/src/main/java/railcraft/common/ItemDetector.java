package railcraft.common;

import unnamed.tw;

/** The detector block's item: its damage is the detector kind, placed as the block's metadata. */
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
