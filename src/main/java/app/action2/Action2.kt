package app.action2

import android.os.Parcel
import android.os.Parcelable

/**
 * Action2 has no CREATOR of its own. Each subtype supplies one, so a value must be written with
 * its concrete class name, as writeParcelable does, to be read back.
 */
sealed class Action2 : Parcelable {
    data object ActionAddPayPal : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAddPayPal> = AddPayPalCreator()
        class AddPayPalCreator : Parcelable.Creator<ActionAddPayPal> {
            override fun createFromParcel(parcel: Parcel): ActionAddPayPal {
                // The int is read and dropped only to consume the placeholder from writeToParcel.
                // Without this read, anything written after this object in the same parcel would
                // be read from the wrong position.
                parcel.readInt()
                // Returning the single instance keeps identity checks and when-branches on
                // ActionAddPayPal working after unparceling.
                return ActionAddPayPal
            }

            override fun newArray(size: Int): Array<ActionAddPayPal?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This placeholder 1 makes the object occupy exactly one int. createFromParcel must
            // read exactly one int back to keep the parcel aligned.
            dest.writeInt(1)
        }

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0
    }

    /**
     * Every data object from here on follows the ActionAddPayPal pattern: write one placeholder
     * int, read one int and drop it, return the singleton. A change to either side must be
     * mirrored on the other.
     */
    data object ActionAuthEmailSupport : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthEmailSupport> = AuthEmailSupportCreator()
        class AuthEmailSupportCreator : Parcelable.Creator<ActionAuthEmailSupport> {
            override fun createFromParcel(parcel: Parcel): ActionAuthEmailSupport {
                parcel.readInt()
                return ActionAuthEmailSupport
            }

            override fun newArray(size: Int): Array<ActionAuthEmailSupport?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data object ActionAuthPhoneNumberSendCode : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthPhoneNumberSendCode> = AuthPhoneNumberSendCodeCreator()
        class AuthPhoneNumberSendCodeCreator : Parcelable.Creator<ActionAuthPhoneNumberSendCode> {
            override fun createFromParcel(parcel: Parcel): ActionAuthPhoneNumberSendCode {
                parcel.readInt()
                return ActionAuthPhoneNumberSendCode
            }

            override fun newArray(size: Int): Array<ActionAuthPhoneNumberSendCode?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data object ActionAuthPhoneNumberSupport : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthPhoneNumberSupport> = AuthPhoneNumberSupportCreator()
        class AuthPhoneNumberSupportCreator : Parcelable.Creator<ActionAuthPhoneNumberSupport> {
            override fun createFromParcel(parcel: Parcel): ActionAuthPhoneNumberSupport {
                parcel.readInt()
                return ActionAuthPhoneNumberSupport
            }

            override fun newArray(size: Int): Array<ActionAuthPhoneNumberSupport?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data object ActionAuthRefreshTokenFallback : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthRefreshTokenFallback> = AuthRefreshTokenFallbackCreator()
        class AuthRefreshTokenFallbackCreator : Parcelable.Creator<ActionAuthRefreshTokenFallback> {
            override fun createFromParcel(parcel: Parcel): ActionAuthRefreshTokenFallback {
                parcel.readInt()
                return ActionAuthRefreshTokenFallback
            }

            override fun newArray(size: Int): Array<ActionAuthRefreshTokenFallback?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data object ActionAuthRegisteredUser : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthRegisteredUser> = AuthRegisteredUserCreator()
        class AuthRegisteredUserCreator : Parcelable.Creator<ActionAuthRegisteredUser> {
            override fun createFromParcel(parcel: Parcel): ActionAuthRegisteredUser {
                parcel.readInt()
                return ActionAuthRegisteredUser
            }

            override fun newArray(size: Int): Array<ActionAuthRegisteredUser?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data object ActionAuthVerifyEmailCodeDeeplink : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyEmailCodeDeeplink> = AuthVerifyEmailCodeDeeplinkCreator()
        class AuthVerifyEmailCodeDeeplinkCreator : Parcelable.Creator<ActionAuthVerifyEmailCodeDeeplink> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyEmailCodeDeeplink {
                parcel.readInt()
                return ActionAuthVerifyEmailCodeDeeplink
            }

            override fun newArray(size: Int): Array<ActionAuthVerifyEmailCodeDeeplink?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data object ActionAuthVerifyEmailEnterCode : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyEmailEnterCode> = AuthVerifyEmailEnterCodeCreator()
        class AuthVerifyEmailEnterCodeCreator : Parcelable.Creator<ActionAuthVerifyEmailEnterCode> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyEmailEnterCode {
                parcel.readInt()
                return ActionAuthVerifyEmailEnterCode
            }

            override fun newArray(size: Int): Array<ActionAuthVerifyEmailEnterCode?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data class ActionAuthVerifyEmailFailure(val reason: AuthVerifyEmailFailureReason) : Action2() {

        /**
         * This enum is a separate type from AuthVerifyPhoneFailureReason even though the constants
         * match, so values of one cannot be passed as the other.
         */
        enum class AuthVerifyEmailFailureReason { WrongCode, LimitExceed, Other }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActionAuthVerifyEmailFailure> = AuthVerifyEmailFailureCreator()
        }

        /**
         * Reads back only the reason string, the single value writeToParcel writes, with no
         * placeholder int.
         */
        class AuthVerifyEmailFailureCreator : Parcelable.Creator<ActionAuthVerifyEmailFailure> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyEmailFailure {
                // readString()!! throws if the string is null. valueOf throws
                // IllegalArgumentException for any name that is not an
                // AuthVerifyEmailFailureReason constant, so writer and reader must agree on the
                // constant names.
                return ActionAuthVerifyEmailFailure(AuthVerifyEmailFailureReason.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ActionAuthVerifyEmailFailure?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The constant's name is written, not its ordinal. Reordering constants keeps parceled
            // values readable, but renaming one breaks the valueOf lookup in the creator.
            dest.writeString(reason.name)
        }

        override fun describeContents(): Int = 0
    }

    data object ActionAuthVerifyEmailResendCode : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyEmailResendCode> = AuthVerifyEmailResendCodeCreator()
        class AuthVerifyEmailResendCodeCreator : Parcelable.Creator<ActionAuthVerifyEmailResendCode> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyEmailResendCode {
                parcel.readInt()
                return ActionAuthVerifyEmailResendCode
            }

            override fun newArray(size: Int): Array<ActionAuthVerifyEmailResendCode?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data object ActionAuthVerifyEmailSuccess : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyEmailSuccess> = AuthVerifyEmailSuccessCreator()
        class AuthVerifyEmailSuccessCreator : Parcelable.Creator<ActionAuthVerifyEmailSuccess> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyEmailSuccess {
                parcel.readInt()
                return ActionAuthVerifyEmailSuccess
            }

            override fun newArray(size: Int): Array<ActionAuthVerifyEmailSuccess?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data object ActionAuthVerifyPhoneEnterCode : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyPhoneEnterCode> = AuthVerifyPhoneEnterCodeCreator()
        class AuthVerifyPhoneEnterCodeCreator : Parcelable.Creator<ActionAuthVerifyPhoneEnterCode> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyPhoneEnterCode {
                parcel.readInt()
                return ActionAuthVerifyPhoneEnterCode
            }

            override fun newArray(size: Int): Array<ActionAuthVerifyPhoneEnterCode?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data class ActionAuthVerifyPhoneFailure(val reason: AuthVerifyPhoneFailureReason) : Action2() {

        /**
         * Kept separate from AuthVerifyEmailFailureReason. A phone failure only ever carries a
         * constant of this enum.
         */
        enum class AuthVerifyPhoneFailureReason { WrongCode, LimitExceed, Other }

        /**
         * The companion object is required for CREATOR to be a static field of this data class.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActionAuthVerifyPhoneFailure> = AuthVerifyPhoneFailureCreator()
        }

        class AuthVerifyPhoneFailureCreator : Parcelable.Creator<ActionAuthVerifyPhoneFailure> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyPhoneFailure {
                // readString()!! throws on a null string, and valueOf throws
                // IllegalArgumentException for a name that is not an AuthVerifyPhoneFailureReason
                // constant.
                return ActionAuthVerifyPhoneFailure(AuthVerifyPhoneFailureReason.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ActionAuthVerifyPhoneFailure?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written by name, not ordinal, so renaming a constant breaks reading while reordering
            // does not.
            dest.writeString(reason.name)
        }

        override fun describeContents(): Int = 0
    }

    data object ActionAuthVerifyPhoneResendCode : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyPhoneResendCode> = AuthVerifyPhoneResendCodeCreator()
        class AuthVerifyPhoneResendCodeCreator : Parcelable.Creator<ActionAuthVerifyPhoneResendCode> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyPhoneResendCode {
                parcel.readInt()
                return ActionAuthVerifyPhoneResendCode
            }

            override fun newArray(size: Int): Array<ActionAuthVerifyPhoneResendCode?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data object ActionAuthVerifyPhoneSuccess : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyPhoneSuccess> = AuthVerifyPhoneSuccessCreator()
        class AuthVerifyPhoneSuccessCreator : Parcelable.Creator<ActionAuthVerifyPhoneSuccess> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyPhoneSuccess {
                parcel.readInt()
                return ActionAuthVerifyPhoneSuccess
            }

            override fun newArray(size: Int): Array<ActionAuthVerifyPhoneSuccess?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Like the other data objects, this writes and reads one placeholder int. The two sides must
     * stay in step.
     */
    data object ActionBackFromDestination : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionBackFromDestination> = BackFromDestinationCreator()
        class BackFromDestinationCreator : Parcelable.Creator<ActionBackFromDestination> {
            override fun createFromParcel(parcel: Parcel): ActionBackFromDestination {
                parcel.readInt()
                return ActionBackFromDestination
            }

            override fun newArray(size: Int): Array<ActionBackFromDestination?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    data object ActionBackFromOffer : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionBackFromOffer> = BackFromOfferCreator()
        class BackFromOfferCreator : Parcelable.Creator<ActionBackFromOffer> {
            override fun createFromParcel(parcel: Parcel): ActionBackFromOffer {
                parcel.readInt()
                return ActionBackFromOffer
            }

            override fun newArray(size: Int): Array<ActionBackFromOffer?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

}
