/*
 * Accepts a ResolveInfo only when its matched intent filter was returned with it.
 */
package app.browser

import android.content.pm.ResolveInfo

internal class FilterPresentPredicate : (ResolveInfo) -> Boolean {
    override fun invoke(resolveInfo: ResolveInfo): Boolean = resolveInfo.filter != null

    companion object {
        val FILTER_PRESENT = FilterPresentPredicate()
    }
}
