package navigation2

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

/**
 * Whether this fragment or one of its parent fragments is the current fragment destination.
 */
fun Fragment.isCurrentDestination(): Boolean {
    val destination = findNavController().currentDestination
    // Only fragment destinations carry a class name; any other destination type always yields
    // false.
    if (destination is FragmentNavigator.Destination) {
        val className = destination.className
        var fragment: Fragment? = this
        // Walks up the parents, so a child fragment hosted inside the destination fragment also
        // counts as current.
        while (fragment != null) {
            if (fragment.javaClass.name == className) {
                return true
            }
            fragment = fragment.parentFragment
        }
    }
    return false
}

/**
 * Runs the given block if the current fragment is the current navigation destination.
 *
 * @param block The block of code to run.
 */
fun Fragment.runIfCurrentDestination(block: () -> Unit) {
    if (isCurrentDestination()) {
        block()
    }
}

/**
 * Navigates to the given directions if the current fragment is the current navigation destination.
 *
 * @param navDirections The directions to navigate to.
 * @return true if a navigation took place.
 */
fun Fragment.navigateIfCurrentDestination(navDirections: NavDirections): Boolean =
    if (isCurrentDestination()) {
        // Guarded so a repeated call from a screen that is no longer current does not navigate
        // again or hit an action unknown to the new destination.
        findNavController().navigate(navDirections, null)
        true
    } else {
        false
    }
