/*
 * Holds the fixed dimensions and the shape used for the digit boxes, plus the semantics key under
 * which a VerificationBoxState is exposed.
 */
package app.auth.phoneverification

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.loading.Dimens

object PhoneVerificationStyle {
    val digitBoxShape: Shape = Dimens.cornerShape

    val digitBoxBorderWidth: Dp = Dimens.strokeWidth.dp
    /** The minimum height of a digit box (Dimens has no such size; a guess). */
    val digitBoxMinHeight: Dp = 56.dp
    val digitBoxPadding: Dp = 2.dp
    val minDigitSpacing: Dp = 0.dp
    val cornerRadius: Dp = 6.dp

    object VerificationCodeStateKeys {
        /**
         * The key is declared once in a nested object, so every reader and writer of the box state
         * shares this single key instance.
         */
        public val verificationCodeStateKey: SemanticsPropertyKey<VerificationBoxState> =
            SemanticsPropertyKey("VerificationCodeTextFieldState")
    }
}
