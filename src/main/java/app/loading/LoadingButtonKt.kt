/*
 * Draws a themed button with a looping Lottie loading animation laid over its right end.
 * LoadingButton takes its colours and ripple from the theme's colour scheme and passes them to
 * LoadingContent. LoadingContent renders a Material 3 button, stores the button's layout
 * coordinates in state once it is positioned, and then composes LoadingIndicator. That indicator
 * is laid out at the button's size and places the animation inside the button's right edge.
 * isRequired shows or hides the animation, while isVisible only changes the corner radius.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.loading

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor as LocalButtonContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import theme.SolidRippleTheme
import app.theme.ColorScheme
import app.theme.MaterialTheme.LocalColors

/**
 * Primary-action variant: the ripple theme is built from the scheme's pressed colour and its
 * on-action content colour, and the loader style is always DotsBright.
 */
@Composable
public fun LoadingButton(
  modifier: Modifier = Modifier,
  isEnabled: Boolean = true,
  isVisible: Boolean = true,
  isRequired: Boolean = false,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  onClick: () -> Unit,
  content: @Composable RowScope.() -> Unit,
): Unit {
  val colors: ColorScheme = LocalColors.current
  CompositionLocalProvider(LocalRippleTheme provides SolidRippleTheme(
      colors.actionPrimaryDefaultPressed,
      colors.contentOnActionPrimaryDefault
    )) {
    val buttonColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = colors.actionPrimaryDefault,
        contentColor = colors.contentOnActionPrimaryDefault,
        disabledContainerColor = colors.actionPrimaryDefaultDisabled,
        disabledContentColor = colors.contentOnActionPrimaryDisabled
      )
    LoadingContent(
      modifier = modifier,
      isEnabled = isEnabled,
      isVisible = isVisible,
      isRequired = isRequired,
      state = interactionSource,
      colors = buttonColors,
      style = DotLoaderStyle.DotsBright,
      onClick = onClick,
      content = content
    )
  }
}

/**
 * Depends on this layout sitting at its parent's top-start corner, as LoadingContent's Box
 * arranges it, because the button's positionInParent is used as an offset inside this layout.
 */
@Composable
public fun LoadingIndicator(
  layoutCoordinates: LayoutCoordinates,
  isVisible: Boolean,
  rawResource: Int,
): Unit {
  val measurePolicy: MeasurePolicy = object: MeasurePolicy {
    public override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(layoutCoordinates.size.width, layoutCoordinates.size.height) {
      if (measurables.isNotEmpty()) {
        // Minimums are dropped so the child keeps its indicator size instead of being stretched to
        // the button's constraints.
        val placeable: Placeable = measurables.first().measure(constraints.copy(minWidth = 0, minHeight = 0))
        // Aligns the indicator to the end of the button and centers it vertically.
        val x: Int = (layoutCoordinates.positionInParent().x + layoutCoordinates.size.width -
            LoadingButtonDefaults.indicatorWidth.toPx() -
            LoadingButtonDefaults.indicatorEndPadding.toPx()).toInt()
        val y: Float = layoutCoordinates.positionInParent().y
        // With the button at (10, 40) px and 200×48 px, a 24×24 px indicator and 16 px end
        // padding, x = 10 + 200 - 24 - 16 = 170 and y = (48 - 24) / 2 + 40 = 52, with fractions
        // truncated by toInt.
        placeable.place(x, ((layoutCoordinates.size.height - LoadingButtonDefaults.indicatorHeight.toPx()) / 2 + y).toInt())
      }
    }
  }
  // The indicator scales in when isVisible turns true and fades out when it turns false, always at
  // the fixed indicator size.
  Layout(content = {
    AnimatedVisibility(
      visible = isVisible,
      modifier = Modifier.width(LoadingButtonDefaults.indicatorWidth).height(LoadingButtonDefaults.indicatorHeight),
      enter = scaleIn(),
      exit = fadeOut()
    ) {
      val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawResource))
      // Loops forever, keeps its progress rather than restarting when playback resumes, and plays
      // even when the system animation scale is zero.
      val progress by animateLottieCompositionAsState(
        composition,
        restartOnPlay = false,
        iterations = LottieConstants.IterateForever,
        ignoreSystemAnimatorScale = true
      )
      // Progress is passed as a lambda, so each frame's value is read inside LottieAnimation and
      // not here. The merged semantics carry the test tag from LoadingSemanticsLambdas.
      LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.wrapContentSize().semantics(mergeDescendants = true, properties = LoadingSemanticsLambdas)
      )
    }
  }, measurePolicy = measurePolicy)
}

/**
 * The caller supplies the colours, the loader style and an optional border, so one body serves any
 * colour variant.
 */
@Composable
public fun LoadingContent(
  modifier: Modifier = Modifier,
  isEnabled: Boolean = true,
  isVisible: Boolean = true,
  isRequired: Boolean = false,
  state: MutableInteractionSource = remember { MutableInteractionSource() },
  colors: ButtonColors,
  style: DotLoaderStyle,
  border: BorderStroke? = null,
  onClick: () -> Unit,
  content: @Composable RowScope.() -> Unit,
): Unit {
  // Corners animate to the default radius while isVisible is true and to square corners over 100
  // ms when it is false.
  val cornerRadius by animateDpAsState(targetValue = if (isVisible)  {
    LoadingButtonDefaults.cornerRadius
  } else  {
    0.dp
  }, animationSpec = tween(durationMillis = 100))
  // Null until the first layout pass. Writing this state from the positioning callback recomposes
  // this function, which lets the indicator be added.
  var coordinates: LayoutCoordinates? by remember { mutableStateOf<LayoutCoordinates?>(null) }
  // TopStart keeps the indicator's layout at the Box origin, where the button's positionInParent
  // offsets line up.
  Box(contentAlignment = Alignment.TopStart) {
    Button(
      onClick = onClick,
      modifier = modifier
        .onGloballyPositioned { coordinates = it }
        .sizeIn(minWidth = LoadingButtonDefaults.minWidth, minHeight = LoadingButtonDefaults.minHeight),
      enabled = isEnabled,
      shape = RoundedCornerShape(cornerRadius),
      colors = colors,
      elevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp),
      border = border,
      contentPadding = LoadingButtonDefaults.contentPadding,
      interactionSource = state
    ) {
      // Material 2 texts in the content take the button's content colour as Material 3 ones do
      // (the theme gives them the action colour, which the container has).
      CompositionLocalProvider(LocalContentColor provides LocalButtonContentColor.current) {
        content()
      }
    }
    val layoutCoordinates: LayoutCoordinates? = coordinates
    if (layoutCoordinates != null) {
      // The animation shows while isRequired is true, and style only selects the raw animation
      // resource.
      LoadingIndicator(layoutCoordinates = layoutCoordinates, isVisible = isRequired, rawResource = style.rawResource)
    }
  }
}
