package navhost

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import io.jallalio.neptune.R

/**
 * The controller of the activity's nav host (the nav_host_fragment container of its layout). Read
 * through the fragment manager, so it is available from onCreate on.
 */
fun FragmentActivity.findNavController(): NavController =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/**
 * MainActivity's controller: its layout hosts the main graph in nav_host_fragment.
 */
fun FragmentActivity.findMainNavController(): NavController = findNavController()
