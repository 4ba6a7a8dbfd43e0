package unnamed;

/** Stand-in for the game's translator under its short name; it reads StringTranslate's table. */
public class abn {
    private static final abn instance = new abn();

    public static abn a() {
        return instance;
    }

    public String b(String key) {
        return StringTranslate.translateKey(key);
    }

    public String a(String key, Object[] args) {
        return String.format(b(key), args);
    }
}
