package app.onboarding.listeners

import androidx.recyclerview.widget.RecyclerView
import io.jallalio.neptune.feature.onboarding.view.PageIndicatorView

/**
 * Every adapter change this observer receives redraws the indicator dots, whatever range changed.
 */
class PageIndicatorAdapterObserver(
    val indicator: PageIndicatorView,
) : RecyclerView.h_2() {

    override fun a() = indicator.refreshDots()
    override fun d(positionStart: Int, itemCount: Int) = indicator.refreshDots()
    override fun f(positionStart: Int, itemCount: Int) = indicator.refreshDots()
}
