package app.lordeto

import android.content.Context
import androidx.core.content.ContextCompat
import app.ui.binding3.BindingFrameLayout
import app.views.LottieLayoutBinding
import io.jallalio.neptune.R

/**
 * A specific view to render a fullscreen loader over other onscreen elements.
 * Accessed via [LordeToViews] and [LordeTo] extension functions on [FragmentActivity]
 */
class LordeToView(
	context: Context,
	type: LordeToType,
) : BindingFrameLayout<LottieLayoutBinding>(
	context = context
) {

	/**
	 * The type sets the background, so Dimmed and Solid differ in color.
	 */
	init {
		binding.containerView.background =
			ContextCompat.getDrawable(context, type.backgroundColorResource)
	}

	override val layoutId: Int
		get() = R.layout.full_screen_loader

	/**
	 * The dot loader follows this view's visibility, so GONE also hides the animation view.
	 */
	override fun setVisibility(visibility: Int) {
		super.setVisibility(visibility)
		binding.dotLoaderView.setVisibility(visibility)
	}

	/**
	 * Tags must stay unique per type, because show and hide locate loader views only by tag.
	 */
	enum class LordeToType(
		val backgroundColorResource: Int,
		val tag: String,
	) {
		Dimmed(
			backgroundColorResource = R.color.colorBackgroundDimmedReducedAlternative,
			tag = "tagLordeToDimmed",
		),
		Solid(
			backgroundColorResource = R.color.colorSurfaceDefault,
			tag = "tagLordeToSolid",
		)
	}
}
