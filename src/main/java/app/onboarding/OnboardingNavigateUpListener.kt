/*
 * Navigates up on every click, finding the navigation controller that hosts the given onboarding
 * fragment each time.
 */
package app.onboarding

import androidx.navigation.fragment.NavHostFragment

import android.view.View
import io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingFragment

class OnboardingNavigateUpListener(
    private val fragment: OnboardingFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
