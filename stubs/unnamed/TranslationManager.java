package unnamed;

/** Stand-in for the client's name translator: a name that is itself a key is translated, else kept. */
public class TranslationManager {
    private static final TranslationManager instance = new TranslationManager();

    public static TranslationManager getInstance() {
        return instance;
    }

    public String translateNamedKey(String name) {
        return StringTranslate.translateKey(name);
    }
}
