/*
 * Holds a composable lambda that renders one DigitText showing "8".
 */
package app.auth.phoneverification

import androidx.compose.runtime.Composable

object DigitBoxStyles {
    val style: @Composable () -> Unit = { DigitText(text = "8") }
}
