/*
 * Predicate that is true only for RedeemCodeItem instances, used to find the redeem code group.
 */
package app.zenvomex.fragment

import app.redeemcode.ui.RedeemCodeItem
import com.xwray.groupie.Item

object RedeemCodeItemFilter : (Item<*>) -> Boolean {
    override fun invoke(item: Item<*>) = item is RedeemCodeItem
}
