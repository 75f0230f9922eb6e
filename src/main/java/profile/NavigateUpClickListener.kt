package profile

import android.view.View
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsFragment
import v4.b_2

internal class NavigateUpClickListener(
    private val fragment: ProfileAccessibilitySettingsFragment
) : View.OnClickListener {

    /**
     * The clicked view is ignored; only the captured fragment is used.
     */
    override fun onClick(v: View?) {
        b_2.a(fragment).u()
    }

}
