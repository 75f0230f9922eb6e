package app.legal.listeners

import android.view.View
import io.jallalio.neptune.feature.legal.scene.legal.LegalFragment
import v4.b_2

class BackClickListener(val fragment: LegalFragment) : View.OnClickListener {
    /**
     * The clicked view is ignored; the action depends only on the fragment.
     */
    override fun onClick(v: View?) {
        b_2.a(fragment).t()
    }
}
