/*
 * A one-time code input in Compose: a BasicTextField holds the code, and its decoration box draws
 * one box per digit instead of the text. VerificationCodeField removes whitespace from each edit
 * and drops edits that are too long or arrive while disabled; otherwise it passes the string to
 * onCodeChange, so the caller holds the code and feeds it back through code. CodeFieldRow splits
 * the available width into equal box widths and hands that width to its content, which emits one
 * CodeDigitBox per digit. The state chooses the colours and starts a scale bounce that all boxes
 * share. While the field is focused, a blinking cursor marks the next empty box.
 */
package app.auth.phoneverification

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.jallalio.neptune.R
import app.animation.insertZeroWidthSpaces
import app.theme.MaterialTheme.LocalTypography
import app.theme.colors as themeColors

/**
 * Puts the current VerificationBoxState into the semantics tree under a custom key, so it can be
 * read there; it is set in the field's second semantics block.
 */
private var SemanticsPropertyReceiver.verificationCodeState by PhoneVerificationStyle.VerificationCodeStateKeys.verificationCodeStateKey

@Composable
internal fun CodeHint(
    modifier: Modifier = Modifier,
    code: String,
    color: Color = Color.Unspecified,
) {
    val textStyle = LocalTypography.current.headlineMStrong
    Text(
        text = code,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        style = textStyle,
    )
}

@Composable
internal fun VerificationCodeField(
    modifier: Modifier = Modifier,
    code: String,
    contentDescription: String = stringResource(id = R.string.authVerifyPhoneNumber_code_contentDescription),
    state: VerificationBoxState = VerificationBoxState.Success,
    // The scheme has no focused variants: the cursor takes the focused border colour.
    colors: DigitBoxColorScheme = DefaultVerificationCodeTextFieldColors(
        backgroundColor = themeColors.inputBackground,
        borderColor = themeColors.inputBorder,
        contentColor = themeColors.contentPrimary,
        cursorColor = themeColors.borderFocused,
        successBackgroundColor = themeColors.successBackground,
        successBorderColor = themeColors.successBorder,
        successContentColor = themeColors.contentPrimary,
        successCursorColor = themeColors.borderFocused,
        errorBackgroundColor = themeColors.errorBackground,
        errorBorderColor = themeColors.errorBorder,
        errorContentColor = themeColors.errorContent,
        errorCursorColor = themeColors.borderFocused,
    ),
    enabled: Boolean = true,
    shape: Shape = PhoneVerificationStyle.digitBoxShape,
    digitCount: Int = 6,
    onCodeChange: (String) -> Unit,
) {
    // These are unwrapped with .value inside the decoration box, so colour changes are read where
    // the boxes are drawn.
    val borderColor = colors.borderColor(state = state)
    val contentColor = colors.contentColor(state = state)
    val backgroundColor = colors.backgroundColor(state = state)
    val cursor = colors.cursorColor(state = state)
    // A single Animatable for every box makes them bounce together; remember keeps it, and its
    // current value, across recompositions.
    val scale = remember { Animatable(initialValue = 1.0f) }
    // Fed by onFocusChanged and read only to decide whether a box shows the cursor.
    val hasFocus = remember {
        mutableStateOf<Boolean>(false)
    }

    // Short bounce of the digit boxes whenever the state changes to something other than Default
    LaunchedEffect(state) {
        // A new state cancels the running effect and starts a new one, so switching Success to
        // Error mid-bounce restarts from the current scale.
        if (state == VerificationBoxState.Default) return@LaunchedEffect
        // animateTo suspends, so these three run in order: overshoot to 1.06, dip to 0.98, settle
        // at 1.0.
        scale.animateTo(targetValue = 1.06f, animationSpec = spring())
        scale.animateTo(targetValue = 0.98f, animationSpec = spring())
        scale.animateTo(targetValue = 1.0f, animationSpec = spring())
    }

    BasicTextField(
        value = code,
        onValueChange = {
            val newCode = it.filter { c -> !c.isWhitespace() }
            if (newCode.length <= digitCount && enabled) {
                // With digitCount 6, pasting "12 34 56" becomes "123456" and is reported, while
                // "1234567" is dropped whole rather than cut, so the field keeps its previous
                // value.
                onCodeChange(newCode)
            }
        },
        enabled = enabled,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        modifier = modifier
            .semantics(mergeDescendants = true) {
                // mergeDescendants lets accessibility services read the field as one node; the
                // spoken text is the code after insertZeroWidthSpaces.
                this.contentDescription = contentDescription
                text = AnnotatedString(code.insertZeroWidthSpaces())
            }
            .semantics {
                // The state key goes in its own block so that it sits alongside the merged
                // description and text.
                verificationCodeState = state
            }
            .onFocusChanged { hasFocus.value = it.hasFocus || it.isFocused },
        // The inner text field is not shown; the digit boxes render the code instead
        decorationBox = {
            CodeFieldRow(
                digitCount = digitCount
            ) { boxWidth ->
                repeat(digitCount) { index ->
                    CodeDigitBox(
                        value = code.getOrNull(index)?.toString() ?: "",
                        isActive = hasFocus.value && index == code.length,
                        backgroundColor = backgroundColor.value,
                        borderColor = borderColor.value,
                        cursorColor = cursor.value,
                        textColor = contentColor.value,
                        width = boxWidth,
                        shape = shape,
                        scale = scale.value,
                    )
                }
            }
        }
    )
}

@Composable
internal fun CodeDigitBox(
    value: String,
    isActive: Boolean,
    backgroundColor: Color,
    borderColor: Color,
    cursorColor: Color,
    textColor: Color,
    width: Dp,
    shape: Shape,
    scale: Float,
) {
    // scale comes first in the chain, so the background, border and content all grow and shrink
    // together.
    Box(
        modifier = Modifier
            .scale(scale)
            .background(
                color = backgroundColor,
                shape = shape
            )
            .border(
                width = PhoneVerificationStyle.digitBoxBorderWidth,
                color = borderColor,
                shape = shape
            )
            .width(width)
            .defaultMinSize(minHeight = PhoneVerificationStyle.digitBoxMinHeight),
        contentAlignment = Alignment.Center
    ) {
        // Built outside composed so the draw lambda captures this box's cursor colour.
        val cursorBrush = SolidColor(cursorColor)
        CodeHint(
            modifier = (
                if (isActive) {
                    // Blinking cursor drawn over the active digit
                    Modifier.composed {
                        // composed gives each active box its own remembered alpha and effect. When
                        // the cursor moves to the next box, the old one leaves composition and the
                        // new one starts fully opaque.
                        val cursorAlpha = remember { Animatable(1f) }
                        LaunchedEffect(Unit) {
                            // Fades to 0 over 500 ms and back, repeating until the box stops being
                            // active.
                            cursorAlpha.animateTo(
                                targetValue = 0f,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(durationMillis = 500),
                                    repeatMode = RepeatMode.Reverse,
                                ),
                            )
                        }
                        drawWithContent {
                            drawContent()
                            // The line runs at the horizontal centre for the full height of the
                            // hint text, and is drawn after drawContent so it lies on top of the
                            // digit.
                            val x = size.width / 2
                            drawLine(
                                brush = cursorBrush,
                                start = Offset(x, 0f),
                                end = Offset(x, size.height),
                                strokeWidth = 2.dp.toPx(),
                                alpha = cursorAlpha.value,
                            )
                        }
                    }
                } else {
                    Modifier
                }
                ).clearAndSetSemantics {},
            code = value,
            color = textColor,
        )
    }
}

@Composable
internal fun CodeFieldRow(
    digitCount: Int,
    spacing: Dp = 8.dp,
    content: @Composable (Dp) -> Unit
) {
    SubcomposeLayout { constraints ->
        val spacingPx = spacing.roundToPx()
        // Example: maxWidth 360 px with 16 px spacing and 6 digits gives (360 − 80) / 6 = 46 px by
        // integer division. coerceAtLeast(1) avoids dividing by zero when digitCount is 0, and
        // coerceAtLeast(0) stops a negative width when the spacing alone exceeds maxWidth.
        val boxWidthPx = ((constraints.maxWidth - spacingPx * (digitCount - 1)) / digitCount.coerceAtLeast(1))
            .coerceAtLeast(0)

        // Each emitted box is measured with its width capped at boxWidthPx, so one box cannot push
        // the others out.
        val resultPlaceables = subcompose(Unit) { content(boxWidthPx.toDp()) }
            .map { measurable ->
                measurable.measure(
                    constraints.copy(
                        minWidth = 0,
                        maxWidth = boxWidthPx
                    )
                )
            }

        // The row is as tall as its tallest box, clamped into the incoming constraints, and falls
        // back to 0 when nothing is emitted.
        val displayHeight = (resultPlaceables.maxOfOrNull { it.height } ?: 0).coerceIn(
            minimumValue = constraints.minHeight,
            maximumValue = constraints.maxHeight
        )

        // The layout takes the full maxWidth, so the remainder from integer division is left at
        // the end; in the example, 360 − (6 × 46 + 80) = 4 px. placeRelative mirrors the order in
        // right-to-left layouts.
        layout(constraints.maxWidth, displayHeight) {
            var xPosition = 0
            resultPlaceables.forEach { placeable ->
                placeable.placeRelative(xPosition, 0)
                xPosition += placeable.width + spacingPx
            }
        }
    }
}
