/*
 * Maps a verification box state to border, content, background and cursor colors.
 * DigitBoxColorScheme declares one composable getter per role. The default implementation keeps
 * three colors per role (default, success and error) and picks one with an exhaustive when over
 * VerificationBoxState.
 */
package app.auth.phoneverification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

interface DigitBoxColorScheme {
    @Composable
    fun borderColor(state: VerificationBoxState): State<Color>

    @Composable
    fun contentColor(state: VerificationBoxState): State<Color>

    @Composable
    fun backgroundColor(state: VerificationBoxState): State<Color>

    @Composable
    fun cursorColor(state: VerificationBoxState): State<Color>
}

/**
 * This is a plain holder of twelve colors. Because it is a data class, two instances with equal
 * colors compare equal.
 */
data class DefaultVerificationCodeTextFieldColors(
    val backgroundColor: Color,
    val borderColor: Color,
    val contentColor: Color,
    val cursorColor: Color,

    val successBackgroundColor: Color,
    val successBorderColor: Color,
    val successContentColor: Color,
    val successCursorColor: Color,

    val errorBackgroundColor: Color,
    val errorBorderColor: Color,
    val errorContentColor: Color,
    val errorCursorColor: Color
) : DigitBoxColorScheme {
    /**
     * rememberUpdatedState returns the same remembered State object across recompositions and sets
     * its value to the latest chosen color.
     */
    @Composable
    override fun borderColor(state: VerificationBoxState): State<Color> =
        rememberUpdatedState(
            when (state) {
                VerificationBoxState.Default -> borderColor
                VerificationBoxState.Success -> successBorderColor
                VerificationBoxState.Error -> errorBorderColor
            }
        )

    @Composable
    override fun contentColor(state: VerificationBoxState): State<Color> =
        rememberUpdatedState(
            when (state) {
                VerificationBoxState.Default -> contentColor
                VerificationBoxState.Success -> successContentColor
                VerificationBoxState.Error -> errorContentColor
            }
        )

    @Composable
    override fun backgroundColor(state: VerificationBoxState): State<Color> =
        rememberUpdatedState(
            when (state) {
                VerificationBoxState.Default -> backgroundColor
                VerificationBoxState.Success -> successBackgroundColor
                VerificationBoxState.Error -> errorBackgroundColor
            }
        )

    @Composable
    override fun cursorColor(state: VerificationBoxState): State<Color> =
        rememberUpdatedState(
            when (state) {
                VerificationBoxState.Default -> cursorColor
                VerificationBoxState.Success -> successCursorColor
                VerificationBoxState.Error -> errorCursorColor
            }
        )
}
