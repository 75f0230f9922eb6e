/*
 * Captures the arguments of one CodeFieldRow call and replays them with the given composer. It ORs
 * 1 into changedFlags before u2_2.a and passes changedFlags2 as is; p2 is not used.
 */
package app.auth.phoneverification

import app.compose.runtime.j_2
import app.compose.runtime.u2_2

class DigitBoxesLambda(
    private val digitCount: Int,
    private val spacing: Float,
    private val content: (DigitBoxRowScope, j_2, Int) -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int
) : (j_2, Int) -> Unit {
    override fun invoke(p1: j_2, p2: Int) {
        CodeFieldRow(
            digitCount, spacing, content, p1, u2_2.a(changedFlags or 1),
            changedFlags2
        )
    }
}
