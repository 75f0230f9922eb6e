/*
 * Selects only AssignCouponItem instances, subclasses included.
 */
package app.vallavan.hilt

import com.xwray.groupie.Item
import vallavan.AssignCouponItem

public object IsCouponFilter : (Item<*>) -> Boolean {

    override fun invoke(target: Item<*>): Boolean =
        target is AssignCouponItem
}
