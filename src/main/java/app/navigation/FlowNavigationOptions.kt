/*
 * Bundles back-stack, activity-finishing and transition choices for a navigation step, defaulting
 * to fades.
 */
package app.navigation

data class FlowNavigationOptions(
    val clearBackStack: Boolean = false,
    val finishCurrentActivity: Boolean = false,
    val transitionAnimations: TransitionAnimations = TransitionAnimations.FadeInFadeOut,
)
