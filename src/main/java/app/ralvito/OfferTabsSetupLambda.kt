/*
 * Builds and starts the combined animation for an offer selection change on a RalviToFragment. Tab
 * indicator, translation, fade and height animators are built from the view model's three
 * selection flags and the binding's offer containers, then passed together to
 * animateOfferSelectionChange. Pending data bindings are applied first. The animators are built at
 * once when the top tabs already have a valid layout. Otherwise building waits for the tabs' next
 * layout change, through a listener that removes itself so the work happens once.
 */
package app.ralvito

import android.view.View
import android.view.ViewGroup
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToFragment
import ui.offers.transition.animateOffersHeight
import ui.offers.transition.createFadeAnimators
import ui.offers.transition.createTranslationAnimators
import app.zalronor.TabIndicatorAnimations

class OfferTabsSetupLambda(private val fragment: RalviToFragment) : () -> Unit {
    override fun invoke() {
        val ralviToFragment = this.fragment
        // Runs before the layout check so any layout request caused by applying pending bindings
        // already shows in isLayoutRequested below.
        ralviToFragment.binding.executePendingBindings()

        val offerSelectionTypeTopTabs = ralviToFragment.binding.offerSelectionTypeTopTabs

        // Animate right away when the tabs already have a valid layout, otherwise wait for the next layout pass.
        if (offerSelectionTypeTopTabs.isLaidOut && !offerSelectionTypeTopTabs.isLayoutRequested) {
            // On this path the tabs container has been laid out with no layout pending, so the
            // indicator builder gets the tabs as currently positioned.
            val indicatorAnimations = TabIndicatorAnimations.createTabIndicatorAnimators(
                context = ralviToFragment.requireContext(),
                tabsContainer = offerSelectionTypeTopTabs,
                topTabLine = ralviToFragment.binding.topTabLine,
            )

            // The translation, fade and height builders take the same three selection flags and
            // the same four containers in the same order. Only the height builder also gets
            // typedOffersContainer.
            val translationAnimations = createTranslationAnimators(
                ralviToFragment.viewModel.isExpressSelection,
                ralviToFragment.viewModel.isAutonomousSelection,
                ralviToFragment.viewModel.isWheelchairSelection,
                ralviToFragment.binding.offersContainer,
                ralviToFragment.binding.expressOffersContainer,
                ralviToFragment.binding.autonomousOffersContainer,
                ralviToFragment.binding.wheelchairOffersContainer,
            )

            val fadeAnimations = createFadeAnimators(
                ralviToFragment.viewModel.isExpressSelection,
                ralviToFragment.viewModel.isAutonomousSelection,
                ralviToFragment.viewModel.isWheelchairSelection,
                ralviToFragment.binding.offersContainer,
                ralviToFragment.binding.expressOffersContainer,
                ralviToFragment.binding.autonomousOffersContainer,
                ralviToFragment.binding.wheelchairOffersContainer,
            )

            val heightAnimator = animateOffersHeight(
                ralviToFragment.viewModel.isExpressSelection,
                ralviToFragment.viewModel.isAutonomousSelection,
                ralviToFragment.viewModel.isWheelchairSelection,
                ralviToFragment.binding.offersContainer,
                ralviToFragment.binding.expressOffersContainer,
                ralviToFragment.binding.autonomousOffersContainer,
                ralviToFragment.binding.wheelchairOffersContainer,
                ralviToFragment.binding.typedOffersContainer,
            )

            // The four results are joined with + into one argument, so all parts start through a
            // single animateOfferSelectionChange call.
            ralviToFragment.animateOfferSelectionChange(
                indicatorAnimations + translationAnimations + fadeAnimations + heightAnimator,
            )
        } else {
            // Reached when the tabs were never laid out or a layout is still pending. Building the
            // animators is deferred until the tabs report a layout change.
            offerSelectionTypeTopTabs.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removed before anything else so the listener fires only once. Without
                        // this, every later layout of the tabs would build and start the animation
                        // again.
                        view.removeOnLayoutChangeListener(this)
                        // The view passed in is the tabs container this listener was added to, so
                        // the cast to ViewGroup matches the immediate branch. Selection flags here
                        // are read when the layout happens, not when invoke ran, so they reflect
                        // changes made in between.
                        val animations1 = TabIndicatorAnimations.createTabIndicatorAnimators(
                            context = ralviToFragment.requireContext(),
                            tabsContainer = view as ViewGroup,
                            topTabLine = ralviToFragment.binding.topTabLine,
                        )

                        // Same builders and arguments as the immediate branch.
                        val translationAnimations = createTranslationAnimators(
                            ralviToFragment.viewModel.isExpressSelection,
                            ralviToFragment.viewModel.isAutonomousSelection,
                            ralviToFragment.viewModel.isWheelchairSelection,
                            ralviToFragment.binding.offersContainer,
                            ralviToFragment.binding.expressOffersContainer,
                            ralviToFragment.binding.autonomousOffersContainer,
                            ralviToFragment.binding.wheelchairOffersContainer,
                        )

                        val fadeAnimations = createFadeAnimators(
                            ralviToFragment.viewModel.isExpressSelection,
                            ralviToFragment.viewModel.isAutonomousSelection,
                            ralviToFragment.viewModel.isWheelchairSelection,
                            ralviToFragment.binding.offersContainer,
                            ralviToFragment.binding.expressOffersContainer,
                            ralviToFragment.binding.autonomousOffersContainer,
                            ralviToFragment.binding.wheelchairOffersContainer,
                        )

                        val heightAnimator = animateOffersHeight(
                            ralviToFragment.viewModel.isExpressSelection,
                            ralviToFragment.viewModel.isAutonomousSelection,
                            ralviToFragment.viewModel.isWheelchairSelection,
                            ralviToFragment.binding.offersContainer,
                            ralviToFragment.binding.expressOffersContainer,
                            ralviToFragment.binding.autonomousOffersContainer,
                            ralviToFragment.binding.wheelchairOffersContainer,
                            ralviToFragment.binding.typedOffersContainer,
                        )

                        // Same combined call as the immediate branch, written with the named
                        // argument animators.
                        ralviToFragment.animateOfferSelectionChange(
                            animators = animations1 + translationAnimations + fadeAnimations + heightAnimator,
                        )
                    }
                },
            )
        }
    }
}
