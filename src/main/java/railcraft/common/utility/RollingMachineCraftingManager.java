package railcraft.common.utility;

import java.util.ArrayList;
import java.util.List;

import unnamed.abe;
import unnamed.oe;
import unnamed.ww;
import unnamed.yq;

/**
 * The rolling machine's shaped recipes, given like crafting recipes: rows of up to 3 characters,
 * then each character with its item, block or stack (damage -1 or an item or block: any damage).
 */
public class RollingMachineCraftingManager {

    private static final RollingMachineCraftingManager instance = new RollingMachineCraftingManager();
    private final List<Object[]> recipes = new ArrayList<>();

    public static RollingMachineCraftingManager getInstance() {
        return instance;
    }

    public void addRecipe(yq output, Object... recipe) {
        List<String> rows = new ArrayList<>();
        int n = 0;
        while (recipe[n] instanceof String) {
            rows.add((String) recipe[n++]);
        }
        int w = rows.get(0).length();
        yq[] cells = new yq[w * rows.size()];
        for (; n < recipe.length; n += 2) {
            Object in = recipe[n + 1];
            yq stack = in instanceof yq ? (yq) in : in instanceof ww ? new yq((ww) in, 1, -1) : new yq((oe) in, 1, -1);
            for (int c = 0; c < cells.length; c++) {
                if (rows.get(c / w).charAt(c % w) == (Character) recipe[n]) {
                    cells[c] = stack;
                }
            }
        }
        recipes.add(new Object[] { output, w, cells });
    }

    /** The result (a new stack) of the first recipe the 3x3 grid holds at any offset, mirrored or not; null if none. */
    public yq findMatchingRecipe(abe grid) {
        for (Object[] r : recipes) {
            int w = (Integer) r[1];
            yq[] cells = (yq[]) r[2];
            int h = cells.length / w;
            for (int dx = 0; dx <= 3 - w; dx++) {
                for (int dy = 0; dy <= 3 - h; dy++) {
                    if (matches(grid, cells, w, h, dx, dy, false) || matches(grid, cells, w, h, dx, dy, true)) {
                        return ((yq) r[0]).k();
                    }
                }
            }
        }
        return null;
    }

    private static boolean matches(abe grid, yq[] cells, int w, int h, int dx, int dy, boolean mirror) {
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                int rx = x - dx, ry = y - dy;
                yq want = rx < 0 || ry < 0 || rx >= w || ry >= h ? null : cells[(mirror ? w - 1 - rx : rx) + ry * w];
                yq have = grid.f_(x + y * 3);
                if (want == null ? have != null : have == null || have.c != want.c || want.i() != -1 && want.i() != have.i()) {
                    return false;
                }
            }
        }
        return true;
    }
}
