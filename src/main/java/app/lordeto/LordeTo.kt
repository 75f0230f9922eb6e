/*
 * Shows and hides fullscreen loaders on a FragmentActivity by tagging them inside the window's
 * content view. Showing reuses a view found by the type's tag, or else adds a new one. Hiding
 * always goes through Window.hideLordeToView, which only sets the view to GONE and never removes
 * it, so a later show finds the same view again.
 */
package app.lordeto

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import logging.Logger

/**
 * See [LordeToViews] for more details.
 */
fun FragmentActivity.hideLordeTo() = setDimmedLoaderVisible(isVisible = false)

/**
 * See [LordeToViews] for more details.
 */
fun FragmentActivity.hideAllFullScreenLoaders() {
	val rootView = window
	val caller = javaClass.name
	val containingView = rootView.findViewById<ViewGroup>(android.R.id.content)

	// Walks every loader type, so Dimmed and Solid are both hidden even if only one was shown; a
	// type that was never added just logs.
	LordeToView.LordeToType.entries
		.forEach { loaderType ->
			rootView.hideLordeToView(containingView, loaderType, caller)
		}
}

/**
 * See [LordeToViews] for more details.
 */
fun FragmentActivity.setDimmedLoaderVisible(isVisible: Boolean) =
	setLordeToVisible(LordeToView.LordeToType.Dimmed, isVisible)

fun FragmentActivity.setLordeToVisible(
	type: LordeToView.LordeToType,
	shouldBeVisible: Boolean,
) {
	val rootView = window
	val caller = javaClass.name
	val containingView = rootView.findViewById<ViewGroup>(android.R.id.content)

	if (shouldBeVisible) {
		// Looking up by tag first stops repeated show calls from stacking several loaders of the
		// same type in the content view.
		val existingLoaderView = containingView.findViewWithTag<View>(type.tag)

		val targetView = existingLoaderView ?: LordeToView(
			context = rootView.context,
			type = type,
		)
			.apply {
				tag = type.tag
			}

		if (existingLoaderView == null) {
			containingView.addView(targetView)
		}

		targetView.apply {
			visibility = View.VISIBLE
			isClickable = true
			isFocusable = true
		}

		Logger.log("Shown fullscreen loader of type $type on $caller")
	}
	else {
		rootView.hideLordeToView(containingView, type, caller)
	}
}
