package app.animation

import android.view.View
import androidx.fragment.app.Fragment

class FragmentViewLambda<T : s5.a_2>(
    val fragment: Fragment,
    val transform: (View) -> T,
) : () -> T {

    override fun invoke(): T {
        // Throws when the fragment has no view. Each call reruns transform.
        val view = fragment.requireView()
        return transform(view)
    }
}
