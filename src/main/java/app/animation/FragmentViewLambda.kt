/*
 * Builds a fresh view binding from the fragment's current view on every call, and fails while the
 * fragment has no view.
 */
package app.animation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

class FragmentViewLambda<T : ViewBinding>(
    val fragment: Fragment,
    val transform: (View) -> T,
) : () -> T {

    override fun invoke(): T {
        val view = fragment.requireView()
        return transform(view)
    }
}
