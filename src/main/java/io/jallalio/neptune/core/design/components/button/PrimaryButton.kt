/*
 * Wraps a button and a loader view from R.layout.primary_button inside a frame. onInit reads the
 * initial text, enabled and loading values from XML, and onFinishInflate applies them to the inner
 * views. Enabled state, text and click listeners are forwarded to the inner button, while
 * setLoading fades the loader in or out. applyPaddingAndRounding changes the container padding and
 * the corner radius of the button's background shapes together.
 */
package io.jallalio.neptune.core.design.components.button

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import app.animation.animateFade
import app.views.LoaderButtonBinding
import io.StyleableIds
import io.jallalio.neptune.R
import kotlin.jvm.JvmOverloads
import app.ui.binding3.BindingFrameLayout

class PrimaryButton @JvmOverloads constructor(
  context: Context,
  set: AttributeSet?
) : BindingFrameLayout<LoaderButtonBinding>(context, set, 0, 0) {

  /**
   * ID_NULL means no text attribute was given, so the layout's own text is kept.
   */
  private var textResId = Resources.ID_NULL
  private var enabled = false
  private var loading = false

  override val layoutId: Int get() = R.layout.primary_button

  val text: CharSequence
    get() = binding.button.text

  override fun onInit(context: Context, set: AttributeSet?) {
    set ?: return

    with(context.obtainStyledAttributes(set, StyleableIds.enabledTextAttrs, 0, 0)) {
      // These indices are positions in StyleableIds.enabledTextAttrs and must follow that array's
      // order.
      textResId = getResourceId(1, Resources.ID_NULL)
      // Defaults when an attribute is absent: enabled is true and loading is false.
      enabled = getBoolean(0, true)
      loading = getBoolean(2, false)
      recycle()
    }
  }

  /**
   * Reports the stored flag, which setEnabled also forwards to the inner button.
   */
  override fun isEnabled(): Boolean = enabled

  override fun onFinishInflate() {
    super.onFinishInflate()

    if (textResId != Resources.ID_NULL) {
      binding.button.setText(textResId)
    }

    isEnabled = enabled
    setLoading(loading)
  }

  override fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
    binding.button.isEnabled = enabled
  }

  fun setLoading(loading: Boolean) {
    this.loading = loading

    // When animateFade returns an animator, a fade-out is fixed at 250 ms, while a fade-in keeps
    // the animator's own duration.
    binding.loaderView.animateFade(
      hiddenVisibility = View.GONE,
      isHidden = !loading
    )?.let { animator ->
      if (!loading) {
        animator.setDuration(250L)
      }
      animator.start()
    }
  }

  fun setText(text: String) {
    binding.button.text = text
  }

  fun setText(resId: Int) {
    binding.button.setText(resId)
  }

  override fun setOnClickListener(onClickListener: OnClickListener?) {
    binding.button.setOnClickListener(onClickListener)
  }

  private fun setRounded(rounded: Boolean) {
    val dp10 = if (rounded) {
      resources.getDimension(R.dimen.button_background_cornerRadius)
    } else {
      0f
    }

    // mutate gives this button its own drawable state, so changing the radii does not affect other
    // views that share the same background. The cast requires the background to be a
    // DrawableContainer, such as a state list.
    val drawableContainer = binding.button.background.mutate() as DrawableContainer
    val drawableContainerState = drawableContainer.constantState as DrawableContainer.DrawableContainerState

    drawableContainerState.children
      .filterNotNull()
      .forEach { drawable ->
        if (drawable is LayerDrawable) {
          // Every layer must be a GradientDrawable, or the cast throws ClassCastException.
          for (index in 0 until drawable.numberOfLayers) {
            val gradientDrawable = drawable.getDrawable(index) as GradientDrawable
            gradientDrawable.cornerRadius = dp10
          }
        } else if (drawable is GradientDrawable) {
          drawable.cornerRadius = dp10
        }
      }
  }

  companion object {
    @JvmStatic
    fun applyPaddingAndRounding(button: PrimaryButton, rounded: Boolean) {
      // Rounded buttons get the outer spacing on the left, right and bottom and half of it on top.
      // Flat buttons get no padding at all.
      val padding = button.resources.getDimensionPixelOffset(R.dimen.general_spacingOuter)
      val paddingTop = button.resources.getDimensionPixelOffset(R.dimen.general_spacingOuter_half)
      val paddingRight = button.resources.getDimensionPixelOffset(R.dimen.general_spacingOuter)
      val paddingBottom = button.resources.getDimensionPixelOffset(R.dimen.general_spacingOuter)

      if (rounded) {
        button.binding.containerView.setPadding(padding, paddingTop, paddingRight, paddingBottom)
      } else {
        button.binding.containerView.setPadding(0, 0, 0, 0)
      }

      // The method lives in the companion so it can reach the private setRounded.
      button.setRounded(rounded)
    }
  }
}
