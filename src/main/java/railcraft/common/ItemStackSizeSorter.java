/*
 * Sorts a list of stacks in place by their a field, ascending; Collections.sort is stable, so ties
 * keep their order.
 */
package railcraft.common;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.yq;

/** Sorts stacks by size, smallest first. */
public class ItemStackSizeSorter {

    private static final Comparator<yq> BY_SIZE = Comparator.comparingInt(s -> s.a);

    public static void sort(List list) {
        Collections.sort((List<yq>) list, BY_SIZE);
    }
}
