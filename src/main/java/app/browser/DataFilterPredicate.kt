/*
 * Accepts a ResolveInfo whose filter has data authorities and data paths; filter must already be
 * non-null.
 */
package app.browser

import android.content.pm.ResolveInfo

internal class DataFilterPredicate : (ResolveInfo) -> Boolean {
    override fun invoke(resolveInfo: ResolveInfo): Boolean =
        resolveInfo.filter.countDataAuthorities() != 0 && resolveInfo.filter.countDataPaths() != 0

    companion object {
        val HAS_DATA_FILTER = DataFilterPredicate()
    }
}
