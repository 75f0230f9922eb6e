package app.auth.phoneverification

import app.loading.Dimens

object PhoneVerificationStyle {
    val verificationCodeTextStyle: e0.f_2 = Dimens.cornerShape

    val digitBoxSpacing: Float = Dimens.strokeWidth
    val digitBoxWidth: Float = Dimens.digitBoxWidth
    /**
     * The last three values are fixed here; the others follow Dimens.
     */
    val digitBoxPadding: Float = 2.0f
    val minDigitSpacing: Float = 0.0f
    val cornerRadius: Float = 6.0f

    object VerificationCodeStateKeys {
        public val verificationCodeStateKey: w1.b0_2<VerificationBoxState> =
            w1.b0_2("VerificationCodeTextFieldState", w1.a0_2.d)
    }
}
