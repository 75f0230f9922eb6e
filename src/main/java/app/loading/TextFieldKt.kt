/*
 * A themed text input built on BasicTextField. TextFieldInput derives animated background, border,
 * label and text colours from the error, enabled and focus state, and forwards edits to the
 * caller, who owns the text. TextFieldContent turns focus and emptiness into a label progress
 * between 0 and 1. TextFieldLayout uses that progress to shrink the label and to move the label
 * and text from overlapping centres into a stacked column. One MutableInteractionSource is shared
 * by the field, the border colour and the label animation, so a single focus change drives all
 * three.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.loading

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import io.jallalio.neptune.R
import androidx.compose.material.ripple.rememberRipple
import kotlin.math.max
import kotlin.math.roundToInt
import app.theme.colors
import app.theme.typography

/**
 * Edits that change only the cursor or selection update local state without calling onValueChange,
 * because the callback fires only when the text differs from value.
 */
@Composable fun TextFieldInput(
  modifier: Modifier = Modifier,
  value: String,
  label: String,
  textFieldModifier: Modifier = Modifier,
  isError: Boolean = false,
  singleLine: Boolean = true,
  hasClearButton: Boolean = true,
  enabled: Boolean = true,
  minHeight: Dp = Dimens.iconSize.dp,
  maxHeight: Dp = Int.MAX_VALUE.dp,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  keyboardActions: KeyboardActions = KeyboardActions.Default,
  onValueChange: (String) -> Unit
) {
  // The field writes focus into this source, and both the border colour and TextFieldContent read
  // focus from it.
  val interactionSource = remember { MutableInteractionSource() }

  val backgroundDefault = colors.inputBackground
  val backgroundDisabled = colors.inputBackgroundDisabled
  val backgroundError = colors.inputBackgroundError
  val borderDefault = colors.inputBorder
  val borderFocused = colors.inputBorderFocused
  val borderError = colors.inputBorderError
  val cursorColor = colors.cursor
  val labelDefault = colors.inputLabel
  val labelError = colors.inputLabelError
  val labelDisabled = colors.contentDisabled
  val textDefault = colors.inputText
  val textDisabled = colors.contentDisabled

  val disabled = !enabled
  // Error takes priority over disabled, so a disabled field in error still gets the error
  // background.
  val backgroundColor by animateColorAsState(
    if (isError) backgroundError else if (disabled) backgroundDisabled else backgroundDefault
  )
  val isFocused = interactionSource.collectIsFocusedAsState().value
  // The border ignores enabled: error beats focus, and focus beats the default.
  val borderColor by animateColorAsState(
    if (!isError) {
      if (isFocused) borderFocused else borderDefault
    } else {
      borderError
    }
  )
  val labelColor by animateColorAsState(
    if (isError) labelError else if (disabled) labelDisabled else labelDefault
  )
  // The text colour depends only on enabled, so an error does not recolour the typed text.
  val textColor by animateColorAsState(if (!disabled) textDefault else textDisabled)

  Row(
    modifier = modifier
      .fillMaxWidth()
      .background(backgroundColor, Dimens.cornerShape)
      .border(Dimens.strokeWidth.dp, borderColor, Dimens.cornerShape),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // This is created once with the cursor after the last character, so "abc" starts with
    // TextRange(3). It is not keyed on value, so later external values keep whatever selection was
    // last stored.
    val textFieldValueState = remember {
      mutableStateOf(TextFieldValue(value, TextRange(value.length)))
    }
    // Keeps the remembered selection while always showing the current value
    val textFieldValue = textFieldValueState.value.copy(text = value)

    val errorDescription = stringResource(R.string.default_error_message)
    val textStyle = typography.body.copy(color = textColor)
    val cursorBrush = SolidColor(cursorColor)

    // The edit is stored locally first so that selection survives the recomposition. The caller
    // then decides the new text through value.
    BasicTextField(
      value = textFieldValue,
      modifier = textFieldModifier
        .weight(1f)
        .semantics {
          // The error description is only exposed to accessibility services while isError is true.
          if (isError) error(errorDescription)
        }
        .testTag("basicTextField"),
      onValueChange = { textFieldInputValue ->
        textFieldValueState.value = textFieldInputValue
        if (value != textFieldInputValue.text) onValueChange(textFieldInputValue.text)
      },
      enabled = enabled,
      textStyle = textStyle,
      keyboardOptions = keyboardOptions,
      keyboardActions = keyboardActions,
      singleLine = singleLine,
      interactionSource = interactionSource,
      cursorBrush = cursorBrush,
      decorationBox = { innerTextField ->
        TextFieldContent(
          label = label,
          labelColor = labelColor,
          hasValue = value.isNotEmpty(),
          singleLine = singleLine,
          minHeight = minHeight,
          maxHeight = maxHeight,
          interactionSource = interactionSource,
          innerTextField = innerTextField
        )
      }
    )
    // Clearing goes straight to the caller with an empty string, and the button is only visible
    // while there is text and the field is enabled. Without the button, a 16dp spacer keeps the
    // trailing inset.
    if (hasClearButton) {
      ClearIconButton(
        visible = value.isNotEmpty() && enabled,
        modifier = Modifier.padding(8.dp).testTag("clearButton")
      ) {
        onValueChange("")
      }
    } else {
      Spacer(Modifier.width(16.dp))
    }
  }
}

/**
 * Appearance and disappearance fade rather than jump. The clickable area gets its own interaction
 * source, so its ripple does not affect the field's focus tracking.
 */
@Composable fun ClearIconButton(modifier: Modifier = Modifier, visible: Boolean, onClick: () -> Unit) = AnimatedVisibility(
  visible = visible,
  enter = fadeIn(),
  exit = fadeOut()
) {
  // The 40dp box with 10dp padding leaves a 20dp area for the glyph.
  Icon(
    painter = painterResource(R.drawable.ic_x_circle),
    contentDescription = stringResource(R.string.general_clearText_contentDescription),
    modifier = modifier
      .size(40.dp, 40.dp)
      .padding(10.dp)
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = rememberRipple(radius = 20.dp, color = colors.ripple),
        onClick = onClick
      ),
    tint = colors.icon
  )
}

@Composable fun TextFieldContent(
  label: String,
  labelColor: Color,
  hasValue: Boolean,
  singleLine: Boolean,
  minHeight: Dp,
  maxHeight: Dp,
  interactionSource: InteractionSource,
  innerTextField: @Composable () -> Unit
) {
  // 0 while the label sits inside the empty, unfocused field; 1 once it has moved up
  val labelProgress by animateFloatAsState(
    if (!interactionSource.collectIsFocusedAsState().value && !hasValue) 0f else 1f
  )
  // The label style blends the body and caption styles, so at a progress of 0.5 it sits halfway
  // between the two.
  val labelStyle = lerp(typography.body, typography.caption, labelProgress)

  TextFieldLayout(
    label = { Text(text = label, color = labelColor, style = labelStyle) },
    content = innerTextField,
    labelProgress = labelProgress,
    singleLine = singleLine,
    minHeight = minHeight,
    maxHeight = maxHeight
  )
}

@Composable fun TextFieldLayout(
  label: @Composable () -> Unit,
  content: @Composable () -> Unit,
  labelProgress: Float,
  singleLine: Boolean,
  minHeight: Dp,
  maxHeight: Dp
) {
  // This moves from 16 at progress 0 to 14 at progress 1. At 0.5 it is -1 plus 16, giving 15.
  val topPadding = (-2.0 * labelProgress).roundToInt() + 16

  val measurePolicy = remember(labelProgress, singleLine, minHeight, maxHeight) {
    // Each child may be at most maxHeight minus the top padding and two 16dp allowances. The
    // children are the label and text in single-line mode, plus two spacers in multi-line mode.
    MeasurePolicy { measurables, constraints ->
      val maxContentHeight = maxHeight - topPadding.dp - 16.dp - 16.dp

      val placeables = measurables.map {
        it.measure(constraints.copy(maxHeight = maxContentHeight.roundToPx()))
      }
      // The children are laid out as a vertical stack, so their heights add up. The result is then
      // raised to the incoming minimum and to minHeight.
      val contentHeight = placeables.sumOf { it.height }
      // For example, a 16px label and 20px text give 36px, and a 48px minHeight raises that to
      // 48px.
      val height = max(constraints.minHeight, contentHeight).coerceAtLeast(minHeight.roundToPx())
      // The layout always takes the full available width.
      layout(constraints.maxWidth, height) {
        var placeableY = 0
        placeables.forEach { placeable ->
          val centeredY = (height - placeable.height) / 2f
          val stackedY = (height - contentHeight) / 2f + placeableY
          // With a height of 48, a label of 16 and text of 20, the label's centred position is 16
          // and its stacked position is 6. The text's centred position is 14 and its stacked
          // position is 22. At progress 0 both are centred and overlap; at progress 1 they form
          // the stack.
          if (singleLine) {
            // Moves each child from its own centre to its place in the vertically centred stack
            placeable.place(0, lerp(centeredY, stackedY, labelProgress).roundToInt())
          } else {
            // Multi-line children are placed top-down from zero, and the spacers supply the
            // vertical padding.
            placeable.place(0, placeableY)
          }
          placeableY += placeable.height
        }
      }
    }
  }

  // The padding spacers exist only in multi-line mode. In single-line mode, the measure policy
  // centres the children instead.
  Layout(
    content = {
      if (!singleLine) {
        // Uses the animated top padding, so the text shifts by up to 2dp as the label moves up.
        Spacer(Modifier.height(topPadding.dp))
      }
      label()
      content()
      if (!singleLine) {
        Spacer(Modifier.height(16.dp))
      }
    },
    modifier = Modifier.padding(start = 16.dp),
    measurePolicy = measurePolicy
  )
}
