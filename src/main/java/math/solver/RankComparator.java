/*
 * Orders Variable objects by ascending id; GoalQueue.insert sorts with it.
 */
package math.solver;

import java.util.Comparator;

public final class RankComparator implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        return ((Variable) a).id - ((Variable) b).id;
    }
}
