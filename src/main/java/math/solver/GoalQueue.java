/*
 * Keeps a goal row as an array of Variable objects in ascending id order, with each variable's
 * nine strengths stored on the Variable itself. addScaled folds a pivot row into the goal: it
 * inserts newly touched variables, removes those whose strengths all cancel, and finally removes
 * the pivot. chooseEntering then scans the items for the lowest strength vector. Each Variable's
 * inGoal flag mirrors membership and decides whether addScaled accumulates or starts fresh. The
 * cursor is shared scratch whose row several methods overwrite.
 */
package math.solver;

import java.util.Arrays;

// Goal row holding its variables sorted by id. Each variable carries a vector of
// strengths, from which the entering variable is chosen.
public final class GoalQueue extends SolverBase {

    public final Cursor2 cursor;
    /**
     * Only the first size entries count, and they stay in ascending id order.
     */
    public Variable[] items;
    public Variable[] sortedItems;
    public int size;

    public GoalQueue(SolverConfig config) {
        super(config);
        items = new Variable[128];
        sortedItems = new Variable[128];
        size = 0;
        cursor = new Cursor2();
    }

    // Returns the non-excluded variable with the lowest strength vector, compared from
    // the highest strength down. The first candidate must have a negative leading strength.
    @Override
    public Variable chooseEntering(final boolean[] exclude) {
        int bestIndex = -1;
        for (int i = 0; i < size; i++) {
            final Variable item = items[i];
            // exclude is indexed by variable id, so it must be longer than every id in the goal.
            if (!exclude[item.id]) {
                cursor.row = item;
                boolean isBetter;
                if (bestIndex == -1) {
                    // The first candidate needs a negative leading strength.
                    isBetter = false;
                    // The first nonzero entry, scanning from index 8 down, decides. For example,
                    // [8]=0 and [7]=-1 qualifies even if [0] is positive, and an all-zero vector
                    // does not. If this item fails, the next non-excluded item is tested the same
                    // way.
                    for (int ordinal = 8; ordinal >= 0; ordinal--) {
                        if (cursor.row.strengths[ordinal] > 0.0f) {
                            break;
                        } else if (cursor.row.strengths[ordinal] < 0.0f) {
                            isBetter = true;
                            break;
                        }
                    }
                } else {
                    // Later candidates must be lower than the best so far.
                    final Variable best = items[bestIndex];
                    isBetter = false;
                    // The first differing entry from index 8 down decides. An equal vector is not
                    // better, so ties keep the earlier item. Example: best [8]=-1,[7]=2 loses to
                    // candidate [8]=-1,[7]=0.
                    for (int ordinal = 8; ordinal >= 0; ordinal--) {
                        if (cursor.row.strengths[ordinal] == best.strengths[ordinal]) {
                            continue;
                        } else {
                            isBetter = cursor.row.strengths[ordinal] < best.strengths[ordinal];
                            break;
                        }
                    }
                }
                if (isBetter) {
                    bestIndex = i;
                }
            }
        }
        if (bestIndex == -1) {
            return null;
        }
        return items[bestIndex];
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    // Adds the given row, scaled per variable, into the goal, then drops the row's pivot from the goal.
    @Override
    public void addScaled(final Tableau mat, final SolverBase enter, boolean useKnownNonNegative) {
        final Variable enterItem = enter.pivot;
        if (enterItem == null) return;
        final RowAccessor accessor = enter.variables;
        // This local size is the pivot row's entry count and shadows the goal's size field inside
        // the loop.
        final int size = accessor.getSize();
        for (int i = 0; i < size; i++) {
            final Variable variable = accessor.getVariable(i);
            final float value = accessor.getValue(i);
            cursor.row = variable;
            boolean add;
            if (variable.inGoal) {
                boolean remove = true;
                for (int ordinal = 0; ordinal < 9; ++ordinal) {
                    // Entries under 1e-4 in magnitude snap to zero. Example: strength 2 plus -0.5
                    // times pivot strength 4 gives 0; if all nine end at zero, the variable leaves
                    // the goal.
                    cursor.row.strengths[ordinal] += value * enterItem.strengths[ordinal];
                    if (Math.abs(cursor.row.strengths[ordinal]) < 1e-4f) {
                        cursor.row.strengths[ordinal] = 0f;
                    } else {
                        remove = false;
                    }
                }
                if (remove) {
                    remove(cursor.row);
                }
                add = false;
            } else {
                // Strengths are overwritten, not added to, so values left from an earlier stay in
                // the goal are discarded.
                for (int ordinal = 0; ordinal < 9; ++ordinal) {
                    if (enterItem.strengths[ordinal] != 0f) {
                        float v = value * enterItem.strengths[ordinal];
                        if (Math.abs(v) < 1.0E-4f) {
                            v = 0.0f;
                        }
                        cursor.row.strengths[ordinal] = v;
                    } else {
                        cursor.row.strengths[ordinal] = 0.0f;
                    }
                }
                add = true;
            }
            if (add) {
                insert(variable);
            }
            constant += value * enter.constant;
        }

        // Drop the pivot of the added row from the goal.
        remove(enterItem);
    }

    public void insert(final Variable item) {
        // Doubles when full; for example, 128 slots become 256 on the 129th insert.
        if (size + 1 > items.length) {
            items = Arrays.copyOf(items, items.length * 2);
            sortedItems = Arrays.copyOf(items, items.length * 2);
        }
        items[size] = item;
        size += 1;
        if (size > 1) {
            // Sort the variables by id.
            if (items[size - 2].id > item.id) {
                for (int i = 0; i < size; i++) {
                    sortedItems[i] = items[i];
                }
                java.util.Arrays.sort(sortedItems, 0, size, new RankComparator());
                for (int i = 0; i < size; i++) {
                    items[i] = sortedItems[i];
                }
            }
        }
        // Marks membership so a later addScaled accumulates into this variable instead of
        // reinserting it.
        item.inGoal = true;
        item.addToRow(this);
    }

    public void remove(final Variable item) {
        // Matches by reference and shifts later entries left, keeping id order; an absent item
        // leaves the array and its inGoal flag unchanged.
        for (int index = 0; index < size; index++) {
            if (items[index] == item) {
                for (int i = index; i < size - 1; i++) {
                    items[i] = items[i + 1];
                }
                size -= 1;
                item.inGoal = false;
                break;
            }
        }

    }

    @Override
    public String toString() {
        String out = " goal -> (" + constant + ") : ";
        for (int g = 0; g < size; g++) {
            final Variable variable = items[g];
            cursor.row = variable;
            out += cursor + " ";
        }
        return out;
    }

    public final class Cursor2 {
        public Variable row;

        @Override
        public String toString() {
            String out = "[ ";
            if (row != null) {
                for (int ordinal = 0; ordinal < 9; ++ordinal) {
                    out += row.strengths[ordinal] + " ";
                }
            }
            return out + "] " + row;
        }
    }

}
