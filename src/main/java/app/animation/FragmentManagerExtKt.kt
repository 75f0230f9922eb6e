/*
 * Adds a fragment under a tag with container id 0, so no view hosts it; commit() applies the
 * change asynchronously.
 */
package app.animation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.addFragment(fragment: Fragment, tag: String?) {
    beginTransaction()
        .add(0, fragment, tag)
        .commit()
}
