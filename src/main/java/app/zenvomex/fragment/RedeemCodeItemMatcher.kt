/*
 * Predicate matching RedeemCodeItem instances, with the same test as RedeemCodeItemFilter.
 */
package app.zenvomex.fragment

import app.redeemcode.ui.RedeemCodeItem
import com.xwray.groupie.Item

object RedeemCodeItemMatcher : (Item<*>) -> Boolean {
    override fun invoke(it: Item<*>): Boolean = it is RedeemCodeItem
}
