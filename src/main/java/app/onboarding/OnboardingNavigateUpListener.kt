package app.onboarding

import android.view.View
import io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingFragment
import v4.b_2

class OnboardingNavigateUpListener(
    private val fragment: OnboardingFragment
) : View.OnClickListener {

    /**
     * v may be null and is not read; the outcome depends only on fragment.
     */
    override fun onClick(v: View?) {
        b_2.a(fragment).u()
    }
}
