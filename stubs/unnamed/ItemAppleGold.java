package unnamed;

/** Stand-in for the game's golden apple: food with a glint. */
public class ItemAppleGold extends ItemFood {
    public ItemAppleGold(int id, int heal, float saturation, boolean wolfMeat) {
        super(id, heal, saturation, wolfMeat);
    }
}
