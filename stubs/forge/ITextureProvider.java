package forge;

/** Stand-in for the forge hook by which a block or item names its texture file. */
public interface ITextureProvider {
    String getTextureFile();
}
