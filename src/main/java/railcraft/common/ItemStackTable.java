package railcraft.common;

import java.util.HashMap;
import java.util.Map;

import unnamed.yq;

/**
 * A value per kind of item: stacks of one item id (and damage, for items with subtypes) share an
 * entry, whatever their size.
 */
public class ItemStackTable {

    private final Map<Long, Integer> table = new HashMap<>();

    private static Long key(yq stack) {
        return ((long) stack.c << 32) | (stack.f() ? stack.i() & 0xffffffffL : 0);
    }

    public Integer get(yq stack) {
        return table.get(key(stack));
    }

    public void put(yq stack, Integer value) {
        table.put(key(stack), value);
    }

    public void clear() {
        table.clear();
    }
}
