package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's statistics: one use statistic per item in the item list. */
public class StatList {
    public static final List<String> itemStats = new ArrayList<>();

    public static void initStats() {
        itemStats.clear();
        for (Item item : Item.itemsList) {
            if (item != null) {
                itemStats.add("stat.useItem." + item.id);
            }
        }
    }
}
