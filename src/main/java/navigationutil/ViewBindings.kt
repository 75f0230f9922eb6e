package navigationutil

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigation of activities that set no layout of their own: the NavHostFragment fills the
 * activity's content and is made on the first call (a recreated activity gets its restored one).
 */
object ViewBindings {

    fun findNavController(activity: FragmentActivity): NavController {
        val fragmentManager = activity.supportFragmentManager
        val host = fragmentManager.findFragmentById(android.R.id.content) as? NavHostFragment
            ?: NavHostFragment().also {
                fragmentManager.beginTransaction()
                    .replace(android.R.id.content, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        return host.navController
    }
}
