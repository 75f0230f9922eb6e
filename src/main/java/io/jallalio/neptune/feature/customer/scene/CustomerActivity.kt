/*
 * Opens the customer area. onCreate inflates the customer navigation graph and reads the
 * startDestination intent extra to choose a landing screen: either the graph's own start or a
 * screen reached by navigating from the profile home.
 */
package io.jallalio.neptune.feature.customer.scene

import android.os.Bundle
import customer.profile2.CustomerActivityBase
import app.navigation.Destination
import io.jallalio.neptune.R
import navhost.findNavController

class CustomerActivity : CustomerActivityBase(0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navController = findNavController()
        val navGraph = navController.navInflater
            .inflate(R.navigation.customer_nav_graph)

        // A missing intent or extra gives null, which is handled like Profile. A value of any
        // other type fails the cast with a ClassCastException.
        when (intent?.extras?.getSerializable("startDestination") as Destination.Customer.CustomerStep?) {
            Destination.Customer.CustomerStep.AccessibilitySettings -> {
                // The extra is removed so that later reads of this intent do not repeat the jump.
                intent?.removeExtra("startDestination")
                // The graph must be set before navigate so that the action id can be resolved
                // against it.
                navController.setGraph(
                    navGraph, null
                )
                navController.navigate(
                    R.id.action_profileHome_to_accessibilitySettings,
                    null,
                    null
                )
            }
            Destination.Customer.CustomerStep.VerifyEmailAddress -> {
                intent?.removeExtra("startDestination")
                navController.setGraph(
                    navGraph, null
                )
                navController.navigate(
                    R.id.action_profileHome_to_emailResend,
                    Bundle().apply { putBoolean("backNavigationClosesProfile", true) },
                    null
                )
            }
            Destination.Customer.CustomerStep.Profile, null -> {
                navController.setGraph(
                    navGraph, null
                )
            }
        }
    }
}
