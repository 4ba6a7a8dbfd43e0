package railcraft.common;

import unnamed.ww;

/** A plain item of this mod: a part or material. */
public class ItemRC extends ww {

    public ItemRC(int id) {
        super(id);
    }
}
