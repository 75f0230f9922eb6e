/*
 * Passes index to the composer's D, then changed and slotAdapter to its y.
 */
package app.compose;

import r1.e_2$a_2$a;

public final class SlotBinder {

    public static void bindSlot(int index, l0.j_2 composer, int changed, e_2$a_2$a slotAdapter) {
        composer.D(index);
        composer.y(changed, slotAdapter);
    }

}
