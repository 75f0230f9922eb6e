/*
 * Draws one CodeDigitBox per digit slot, fills the slots from text, and marks the slot where the
 * next digit will go. The four color holders are read each time invoke runs, so a change to any of
 * them reaches every box. cursorAnimation and textStyle apply to all boxes alike.
 */
package app.auth.phoneverification

import app.graphics.g1_2
import app.graphics.j2_2
import app.compose.runtime.h4_2
import app.compose.runtime.j_2
import app.compose.runtime.w1_2

class DigitBoxesRowLambda(
    private val digitCount: Int,
    private val changedFlags: Int,
    private val cursorAnimation: v.b_2<Float, v.o_2>,
    private val showCursor: w1_2<Boolean>,
    private val colorFocused: h4_2<g1_2>,
    private val colorUnfocused: h4_2<g1_2>,
    private val colorText: h4_2<g1_2>,
    private val colorBackground: h4_2<g1_2>,
    private val textStyle: j2_2,
    private val text: String
) : (DigitBoxRowScope, j_2, Int) -> Unit {

    override fun invoke(p1: DigitBoxRowScope, p2: j_2, p3: Int) {
        val lambdaScope = p1
        val composer = p2
        var dirty = p3
        if ((p3 and 14) == 0) {
            dirty = p3 or (if (composer.K(lambdaScope)) 4 else 2)
        }
        if ((dirty and 91) == 18 && composer.s()) {
            composer.z()
        } else {
            for (i in 0 until digitCount) {
                // Slots past the end of text get an empty string. If text is longer than
                // digitCount, the extra characters are never drawn.
                val singleDigitText = if (i < text.length) text[i].toString() else ""
                // Example: with text "12" and digitCount 4, only slot 2 is marked, and only while
                // showCursor.value is true. A full text marks no slot, because no index reaches
                // its length.
                val showCursorAtIndex = i == text.length && singleDigitText.isBlank() && showCursor.value
                CodeDigitBox(
                    value = singleDigitText,
                    isActive = showCursorAtIndex,
                    focusedBorderColor = colorFocused.value.a,
                    unfocusedBorderColor = colorUnfocused.value.a,
                    textColor = colorText.value.a,
                    backgroundColor = colorBackground.value.a,
                    cornerRadius = lambdaScope.getBoxWidth(),
                    textStyle = textStyle,
                    borderWidth = cursorAnimation.d(),
                    composer = composer,
                    changed = changedFlags shl 3 and 29360128
                )
            }
        }
    }
}
