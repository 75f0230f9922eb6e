/*
 * Dims the child view's background as the dependency view rises into the viewport, and publishes
 * whether any dimming is showing. The first layoutDependsOn call that matches the configured
 * dependency id gives the child a transparent ColorDrawable and attaches a ViewportTopTracker to
 * the dependency. Later dependency changes call dispatchChange on that tracker, whose listener
 * turns the top offset into an alpha.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.quaradex.sheet.ViewportTopTracker
import io.jallalio.neptune.R

/**
 * A CoordinatorLayout Behavior that darkens the background of its view while the dependency
 * moves up into the viewport.
 * Please note that this Behavior does not care about the dependency's semantic height, rather the visible offset
 * from the viewport's top.
 */
internal class DimmingBackgroundBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {

    private val dependencyId: Int

    private var dimmer: ViewportTopTracker? = null
    private var dimmedView: View? = null
    val visibilityState = MutableLiveData<Boolean>(false)

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.DimmingBackgroundBehavior)
        dependencyId = attr.getResourceId(0, -1)
        attr.recycle()
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val isDependency = dependency.id == dependencyId
        // Setup runs only once, guarded by dimmer being null, so the first matching child becomes
        // the dimmed view.
        if (isDependency && dimmer == null) {
            dimmedView = child
            child.background = ColorDrawable().apply {
                color = ContextCompat.getColor(parent.context, R.color.colorBackgroundDimmedDefault)
                alpha = 0
            }
            dimmer = ViewportTopTracker(dependency).apply {
                topListener = { top, viewportHeight ->
                    if (top < viewportHeight) {
                        // Alpha grows linearly as the top nears zero: a top of 250 in a 1000
                        // viewport gives (1 - 0.25) * 255 = 191.
                        setDimAlpha(((1 - (top.toFloat() / viewportHeight)) * 255).toInt())
                    } else {
                        setDimAlpha(0)
                    }
                }
            }
        }
        return isDependency
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View) = false.apply {
        dimmer?.dispatchChange()
    }

    internal fun setDimAlpha(alpha: Int) {
        dimmedView?.background?.alpha = alpha
        // Any nonzero alpha reports true, and LiveData.setValue must run on the main thread.
        visibilityState.setValue(alpha != 0)
    }
}
