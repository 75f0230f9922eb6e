/*
 * Captures every argument of one CodeDigitBox call and replays it whenever it is invoked with a
 * composer. Each field is passed through unchanged. Only the changed flags are altered: they have
 * 1 OR-ed in before going through u2_2.a. The incoming p2 is not used.
 */
package app.auth.phoneverification

import app.graphics.j2_2
import app.compose.runtime.j_2
import app.compose.runtime.u2_2

class DigitBoxLambda(
    private val value: String,
    private val isActive: Boolean,
    private val focusedBorderColor: Long,
    private val unfocusedBorderColor: Long,
    private val textColor: Long,
    private val backgroundColor: Long,
    private val cornerRadius: Float,
    private val textStyle: j2_2,
    private val borderWidth: Float,
    private val changedFlags: Int
) : (j_2, Int) -> Unit {

    override fun invoke(p1: j_2, p2: Int) {
        CodeDigitBox(
            value = value,
            isActive = isActive,
            focusedBorderColor = focusedBorderColor,
            unfocusedBorderColor = unfocusedBorderColor,
            textColor = textColor,
            backgroundColor = backgroundColor,
            cornerRadius = cornerRadius,
            textStyle = textStyle,
            borderWidth = borderWidth,
            composer = p1,
            changed = u2_2.a(changedFlags or 1)
        )
    }
}
