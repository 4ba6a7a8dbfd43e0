package ic2.common;

import forge.ITextureProvider;

import unnamed.aan;
import unnamed.oe;

/** Stand-in for another mod's energy storage block, which the rail mod's energy cart carries and is drawn as. */
public class BlockElectric extends oe implements ITextureProvider {
    public BlockElectric(int id) {
        super(id, aan.iron);
    }

    public String getTextureFile() {
        return "/ic2/textures/storage.png";
    }
}
