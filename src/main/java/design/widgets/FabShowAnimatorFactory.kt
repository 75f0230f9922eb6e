/*
 * Reads the show MotionSpec from design_fab_show_motion_spec using the layout's context on every
 * invoke; the non-null assertion throws if that read returns null.
 */
package design.widgets

import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.FloatingActionButtonLinearLayout
import com.google.android.material.animation.MotionSpec

class FabShowAnimatorFactory(
    private val layout: FloatingActionButtonLinearLayout
) : () -> MotionSpec {
    override fun invoke(): MotionSpec =
        MotionSpec.createFromResource(layout.context, R.animator.design_fab_show_motion_spec)!!
}
