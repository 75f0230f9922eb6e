package design.widgets

import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.FloatingActionButtonLinearLayout
import zf.g_2

class FabHideAnimatorFactory(
    private val layout: FloatingActionButtonLinearLayout
) : () -> g_2 {
    override fun invoke(): g_2 =
        g_2.b(layout.context, R.animator.design_fab_hide_motion_spec)!!
}
