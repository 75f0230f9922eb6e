/*
 * Defines Action2, a closed set of user actions and screen views that can be passed between
 * Android components as Parcelables. Every subtype has its own CREATOR, declared here or
 * generated, because the platform looks up the concrete class's static CREATOR field when it reads
 * a parcel back. The sealed parent has none. Hand-written subtypes without fields write a single
 * int marker 1 in writeToParcel, then read and drop it in createFromParcel and return their one
 * instance. Subtypes with fields write them in a fixed order that the creator must read back in
 * the same order, and enums travel by name. The @Parcelize subtypes further down get their parcel
 * code from the kotlinx.parcelize plugin.
 */
package app.action2

import android.os.Parcel
import android.os.Parcelable
import io.jallalio.neptune.contract.model.Money
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed class Action2 : Parcelable {
    /**
     * A singleton with no payload. As a data object it gets generated equals, hashCode and a
     * toString of its plain name, so it needs none of the manual overrides that the later plain
     * objects carry.
     */
    data object ActionAddPayPal : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAddPayPal> = AddPayPalCreator()
        /**
         * The creator holds no state. Its one instance, stored in CREATOR above, serves every
         * read.
         */
        class AddPayPalCreator : Parcelable.Creator<ActionAddPayPal> {
            // Reads exactly what writeToParcel wrote, one int, so the parcel's read position ends
            // up on whatever the enclosing parcel holds next.
            override fun createFromParcel(parcel: Parcel): ActionAddPayPal {
                // The int is discarded. Any value, not only 1, yields the same singleton because
                // the object has no fields to fill.
                parcel.readInt()
                // Returns the existing instance rather than building one, so identity checks on a
                // read-back action still hold.
                return ActionAddPayPal
            }

            // Part of the Creator contract: a typed array of the requested length, with every slot
            // null until the caller fills it.
            override fun newArray(size: Int): Array<ActionAddPayPal?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The marker takes up four bytes of the parcel. Removing this write without also
            // removing the readInt in the creator would make the read consume the next value of
            // the enclosing parcel.
            dest.writeInt(1)
        }

        /**
         * 0 means the flattened form contains no file descriptors.
         */
        override fun describeContents(): Int = 0
    }

    /**
     * Uses the same no-payload, single-int scheme as the object above.
     */
    data object ActionAuthEmailSupport : Action2() {

        /**
         * Each object needs its own static CREATOR because the platform resolves the creator per
         * concrete class, not through the sealed parent.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthEmailSupport> = AuthEmailSupportCreator()
        class AuthEmailSupportCreator : Parcelable.Creator<ActionAuthEmailSupport> {
            override fun createFromParcel(parcel: Parcel): ActionAuthEmailSupport {
                // Consumes the marker so that reads and writes stay aligned.
                parcel.readInt()
                return ActionAuthEmailSupport
            }

            override fun newArray(size: Int): Array<ActionAuthEmailSupport?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write side of the marker the creator discards.
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Another field-less singleton. Its round trip returns this same instance.
     */
    data object ActionAuthPhoneNumberSendCode : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthPhoneNumberSendCode> = AuthPhoneNumberSendCodeCreator()
        class AuthPhoneNumberSendCodeCreator : Parcelable.Creator<ActionAuthPhoneNumberSendCode> {
            override fun createFromParcel(parcel: Parcel): ActionAuthPhoneNumberSendCode {
                // Removing this read while keeping the write below would shift every later read in
                // a shared parcel by one int.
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

    /**
     * Same layout as the other hand-written data objects: one int out, one int in, the singleton
     * back.
     */
    data object ActionAuthPhoneNumberSupport : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthPhoneNumberSupport> = AuthPhoneNumberSupportCreator()
        class AuthPhoneNumberSupportCreator : Parcelable.Creator<ActionAuthPhoneNumberSupport> {
            override fun createFromParcel(parcel: Parcel): ActionAuthPhoneNumberSupport {
                // Skips the int without checking its value.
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

    /**
     * A singleton with no fields. Its parcel form is the int 1 and nothing else.
     */
    data object ActionAuthRefreshTokenFallback : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthRefreshTokenFallback> = AuthRefreshTokenFallbackCreator()
        class AuthRefreshTokenFallbackCreator : Parcelable.Creator<ActionAuthRefreshTokenFallback> {
            override fun createFromParcel(parcel: Parcel): ActionAuthRefreshTokenFallback {
                // The marker is read and thrown away. The instance is returned unchanged.
                parcel.readInt()
                return ActionAuthRefreshTokenFallback
            }

            override fun newArray(size: Int): Array<ActionAuthRefreshTokenFallback?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * describeContents below returns 0 because this write puts only a plain int into the
         * parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * A field-less data object whose equality after a round trip comes from returning the same
     * instance.
     */
    data object ActionAuthRegisteredUser : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthRegisteredUser> = AuthRegisteredUserCreator()
        class AuthRegisteredUserCreator : Parcelable.Creator<ActionAuthRegisteredUser> {
            override fun createFromParcel(parcel: Parcel): ActionAuthRegisteredUser {
                // Keeps the parcel cursor in step with the single write.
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

    /**
     * Same parcel shape as its neighbours: the marker int and no data.
     */
    data object ActionAuthVerifyEmailCodeDeeplink : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyEmailCodeDeeplink> = AuthVerifyEmailCodeDeeplinkCreator()
        class AuthVerifyEmailCodeDeeplinkCreator : Parcelable.Creator<ActionAuthVerifyEmailCodeDeeplink> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyEmailCodeDeeplink {
                // Reads the marker and returns the one instance.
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

    /**
     * A singleton with the usual one-int parcel layout.
     */
    data object ActionAuthVerifyEmailEnterCode : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyEmailEnterCode> = AuthVerifyEmailEnterCodeCreator()
        class AuthVerifyEmailEnterCodeCreator : Parcelable.Creator<ActionAuthVerifyEmailEnterCode> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyEmailEnterCode {
                // Discards the marker. The object carries nothing to restore.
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

    /**
     * The first data object in this file that carries a value: one enum reason, sent across the
     * parcel as its constant's name string.
     */
    data class ActionAuthVerifyEmailFailure(val reason: AuthVerifyEmailFailureReason) : Action2() {

        /**
         * Three outcomes. Only the constants' names cross the parcel, so reordering them does no
         * harm, but renaming one breaks reading of any parcel written with the old name.
         */
        enum class AuthVerifyEmailFailureReason { WrongCode, LimitExceed, Other }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActionAuthVerifyEmailFailure> = AuthVerifyEmailFailureCreator()
        }

        /**
         * A creator with no state. It rebuilds the action from the single string in the parcel.
         */
        class AuthVerifyEmailFailureCreator : Parcelable.Creator<ActionAuthVerifyEmailFailure> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyEmailFailure {
                // The !! throws NullPointerException if a null string was read, and valueOf throws
                // IllegalArgumentException for a name with no constant. For example, "LimitExceed"
                // yields LimitExceed, while "Limit" fails.
                return ActionAuthVerifyEmailFailure(AuthVerifyEmailFailureReason.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ActionAuthVerifyEmailFailure?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only the constant's name. For example, WrongCode becomes the string
            // "WrongCode", which the creator passes to valueOf.
            dest.writeString(reason.name)
        }

        /**
         * The payload is a single string, so there are no file descriptors to report.
         */
        override fun describeContents(): Int = 0
    }

    /**
     * No payload: the marker int only.
     */
    data object ActionAuthVerifyEmailResendCode : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyEmailResendCode> = AuthVerifyEmailResendCodeCreator()
        class AuthVerifyEmailResendCodeCreator : Parcelable.Creator<ActionAuthVerifyEmailResendCode> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyEmailResendCode {
                // Reads one int so the read lines up with the single writeInt below.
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

    /**
     * A singleton whose round trip returns this exact object.
     */
    data object ActionAuthVerifyEmailSuccess : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyEmailSuccess> = AuthVerifyEmailSuccessCreator()
        class AuthVerifyEmailSuccessCreator : Parcelable.Creator<ActionAuthVerifyEmailSuccess> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyEmailSuccess {
                // The value of the int is ignored. Only its presence matters, for alignment.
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

    /**
     * Same one-int layout as the other field-less data objects in this group.
     */
    data object ActionAuthVerifyPhoneEnterCode : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyPhoneEnterCode> = AuthVerifyPhoneEnterCodeCreator()
        class AuthVerifyPhoneEnterCodeCreator : Parcelable.Creator<ActionAuthVerifyPhoneEnterCode> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyPhoneEnterCode {
                // Drops the marker and returns the shared instance.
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

    /**
     * Mirrors the email failure type, but its reason enum is a separate type. The two are not
     * interchangeable even though their constants share names.
     */
    data class ActionAuthVerifyPhoneFailure(val reason: AuthVerifyPhoneFailureReason) : Action2() {

        /**
         * These names are what cross the parcel, so they must match between writer and reader.
         */
        enum class AuthVerifyPhoneFailureReason { WrongCode, LimitExceed, Other }

        /**
         * Static CREATOR through the companion, as the platform's reflection needs for a class
         * with many instances.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActionAuthVerifyPhoneFailure> = AuthVerifyPhoneFailureCreator()
        }

        class AuthVerifyPhoneFailureCreator : Parcelable.Creator<ActionAuthVerifyPhoneFailure> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyPhoneFailure {
                // Throws NullPointerException on a null string and IllegalArgumentException on an
                // unknown name. For example, "Other" maps to Other.
                return ActionAuthVerifyPhoneFailure(AuthVerifyPhoneFailureReason.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ActionAuthVerifyPhoneFailure?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The name string is the entire parcel payload for this action.
            dest.writeString(reason.name)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Field-less. It writes and reads one int.
     */
    data object ActionAuthVerifyPhoneResendCode : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyPhoneResendCode> = AuthVerifyPhoneResendCodeCreator()
        class AuthVerifyPhoneResendCodeCreator : Parcelable.Creator<ActionAuthVerifyPhoneResendCode> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyPhoneResendCode {
                // Consumes the marker without looking at it.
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

    /**
     * A singleton with the standard marker layout.
     */
    data object ActionAuthVerifyPhoneSuccess : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionAuthVerifyPhoneSuccess> = AuthVerifyPhoneSuccessCreator()
        class AuthVerifyPhoneSuccessCreator : Parcelable.Creator<ActionAuthVerifyPhoneSuccess> {
            override fun createFromParcel(parcel: Parcel): ActionAuthVerifyPhoneSuccess {
                // Reads the marker back and returns this instance.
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
     * Another no-payload data object with the one-int scheme.
     */
    data object ActionBackFromDestination : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionBackFromDestination> = BackFromDestinationCreator()
        class BackFromDestinationCreator : Parcelable.Creator<ActionBackFromDestination> {
            override fun createFromParcel(parcel: Parcel): ActionBackFromDestination {
                // Keeps the read position in step with the single writeInt.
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

    /**
     * Last of the hand-written data objects. It uses the same marker layout.
     */
    data object ActionBackFromOffer : Action2() {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionBackFromOffer> = BackFromOfferCreator()
        class BackFromOfferCreator : Parcelable.Creator<ActionBackFromOffer> {
            override fun createFromParcel(parcel: Parcel): ActionBackFromOffer {
                // Discards the marker and returns the existing instance.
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



    /**
     * A plain object rather than a data object, so equals, hashCode and toString are written out
     * by hand below.
     */
    object BackFromTripPreferences : Action2() {
        /**
         * The type is inferred as the nested creator class. It is still a public static field
         * named CREATOR, which is all the platform's lookup needs.
         */
        @JvmField val CREATOR = BackFromTripPreferencesCreator()
        class BackFromTripPreferencesCreator : Parcelable.Creator<BackFromTripPreferences> {
            // Reads and drops the marker, then returns the singleton.
            override fun createFromParcel(parcel: Parcel): BackFromTripPreferences { parcel.readInt(); return BackFromTripPreferences }
            override fun newArray(size: Int): Array<BackFromTripPreferences?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        /**
         * Writes the same int marker as the data objects above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * Returns the name with an "Action" prefix, although the object's own name lacks it.
         * Anything that logs or keys on toString sees the prefixed string.
         */
        override fun toString() = "ActionBackFromTripPreferences"
        /**
         * Only silences an inspection warning. It has no effect on behaviour.
         */
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            // Fast path for the singleton compared with itself.
            if (this === other) return true
            // Any other instance of this type counts as equal. With a single instance this comes
            // to the same result as the identity check above.
            if (other !is BackFromTripPreferences) return false


            return true
        }

        /**
         * A fixed hash instead of the identity hash, so the value is the same on every run of the
         * process.
         */
        override fun hashCode(): Int {
            var result: Int = 0

            // result is 0 here, so this evaluates to 31 * 0 + (-372269970) = -372269970.
            result = 31 * result + -372269970
            return result
        }
    }

    /**
     * Carries a trip id, an amount and a currency code. The parcel order is tripId, amount,
     * currency.
     */
    data class BookedPrebooking(val tripId: String, val amount: Double, val currency: String) : Action2() {
        companion object CREATOR : Parcelable.Creator<BookedPrebooking> {
            /**
             * Arguments are evaluated left to right, which keeps the three reads in write order.
             * Either string read throws NullPointerException through !! if it comes back null.
             */
            override fun createFromParcel(parcel: Parcel): BookedPrebooking = BookedPrebooking(parcel.readString()!!, parcel.readDouble(), parcel.readString()!!)
            override fun newArray(size: Int): Array<BookedPrebooking?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        /**
         * Swapping the two string writes would not fail on read. It would silently exchange tripId
         * and currency, since both are strings.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(tripId); out.writeDouble(amount); out.writeString(currency) }
        /**
         * Replaces the generated data class toString so the name is prefixed. For example, tripId
         * "t1", amount 12.5 and currency "EUR" give "ActionBookedPrebooking(tripId=t1,
         * amount=12.5, currency=EUR)".
         */
        override fun toString() = "ActionBookedPrebooking(tripId=$tripId, amount=$amount, currency=$currency)"
    }

    /**
     * Same fields and parcel layout as BookedPrebooking. The two are told apart only by the class
     * whose CREATOR reads the bytes.
     */
    data class BookedTrip(val tripId: String, val amount: Double, val currency: String) : Action2() {
        companion object CREATOR : Parcelable.Creator<BookedTrip> {
            /**
             * Reads a string, then a double, then a string, which mirrors writeToParcel exactly.
             */
            override fun createFromParcel(parcel: Parcel): BookedTrip = BookedTrip(parcel.readString()!!, parcel.readDouble(), parcel.readString()!!)
            override fun newArray(size: Int): Array<BookedTrip?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        /**
         * The write order here must stay identical to the read order in createFromParcel above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(tripId); out.writeDouble(amount); out.writeString(currency) }
        /**
         * Prefixes "Action" to the generated format. For example, "t2", 8.0, "EUR" gives
         * "ActionBookedTrip(tripId=t2, amount=8.0, currency=EUR)".
         */
        override fun toString() = "ActionBookedTrip(tripId=$tripId, amount=$amount, currency=$currency)"
    }

    /**
     * An error or notable internal state the app reports (e.g. the trip guidance shown), with the
     * error's name and its internal type. Same parcel rule as BookedTrip: both strings, in order.
     */
    data class ErrorOccurred(val errorName: String, val internalErrorType: String) : Action2() {
        /**
         * The companion named CREATOR doubles as the static creator field.
         */
        companion object CREATOR : Parcelable.Creator<ErrorOccurred> {
            /**
             * errorName is read first and internalErrorType second. A null at either spot throws
             * NullPointerException through !!.
             */
            override fun createFromParcel(parcel: Parcel): ErrorOccurred = ErrorOccurred(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<ErrorOccurred?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        /**
         * There is no toString override, so unlike BookedTrip the data class's generated form
         * applies, without the "Action" prefix.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(errorName); out.writeString(internalErrorType) }
    }

    // Tracked when detailed trip feedback is completed (FeedbackViewModel.onEvent).
    object FeedbackCompleted : Action2() {
        /**
         * Unlike most of its neighbours, this object keeps Any's identity-based equals and
         * hashCode. Because createFromParcel returns this same instance, equality after a round
         * trip still holds.
         */
        @JvmField val CREATOR = FeedbackCompletedCreator()
        class FeedbackCompletedCreator : Parcelable.Creator<FeedbackCompleted> {
            // Skips the marker and returns the singleton.
            override fun createFromParcel(parcel: Parcel): FeedbackCompleted { parcel.readInt(); return FeedbackCompleted }
            override fun newArray(size: Int): Array<FeedbackCompleted?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionFeedbackCompleted"
    }

    /**
     * A plain object with hand-written equality, a fixed hash and a prefixed name.
     */
    object CancelDetailedFeedback : Action2() {
        @JvmField val CREATOR = CancelDetailedFeedbackCreator()
        class CancelDetailedFeedbackCreator : Parcelable.Creator<CancelDetailedFeedback> {
            // The int is read only to stay aligned with writeToParcel.
            override fun createFromParcel(parcel: Parcel): CancelDetailedFeedback { parcel.readInt(); return CancelDetailedFeedback }
            override fun newArray(size: Int): Array<CancelDetailedFeedback?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * Logs as "ActionCancelDetailedFeedback", not as the object's bare name.
         */
        override fun toString() = "ActionCancelDetailedFeedback"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // True for any instance of this type. Only the singleton exists, since the creator
            // returns it.
            if (other !is CancelDetailedFeedback) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // 31 * 0 + (-731668189) gives -731668189, a hash that does not vary between runs.
            result = 31 * result + -731668189
            return result
        }
    }

    /**
     * A singleton with the same parcel and equality pattern as the object above.
     */
    object CancelPrebooking : Action2() {
        @JvmField val CREATOR = CancelPrebookingCreator()
        class CancelPrebookingCreator : Parcelable.Creator<CancelPrebooking> {
            // Drops the marker, returns the instance.
            override fun createFromParcel(parcel: Parcel): CancelPrebooking { parcel.readInt(); return CancelPrebooking }
            override fun newArray(size: Int): Array<CancelPrebooking?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * Prefixed name, so toString differs from the object's own name.
         */
        override fun toString() = "ActionCancelPrebooking"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CancelPrebooking) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // result starts at 0, so the hash is exactly -2025879644.
            result = 31 * result + -2025879644
            return result
        }
    }

    /**
     * Field-less. It writes one int and restores the singleton.
     */
    object CanceledTrip : Action2() {
        @JvmField val CREATOR = CanceledTripCreator()
        class CanceledTripCreator : Parcelable.Creator<CanceledTrip> {
            // Reads the single int back.
            override fun createFromParcel(parcel: Parcel): CanceledTrip { parcel.readInt(); return CanceledTrip }
            override fun newArray(size: Int): Array<CanceledTrip?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * toString carries the "Action" prefix.
         */
        override fun toString() = "ActionCanceledTrip"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CanceledTrip) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // Evaluates to 1234196370 because result is 0 before this line.
            result = 31 * result + 1234196370
            return result
        }
    }

    /**
     * Plain object with manual equals and hashCode so that equality and hashing do not depend on
     * identity.
     */
    object CardThreeDs1 : Action2() {
        @JvmField val CREATOR = CardThreeDs1Creator()
        class CardThreeDs1Creator : Parcelable.Creator<CardThreeDs1> {
            // Discards the marker int.
            override fun createFromParcel(parcel: Parcel): CardThreeDs1 { parcel.readInt(); return CardThreeDs1 }
            override fun newArray(size: Int): Array<CardThreeDs1?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * The prefixed name is what string-based callers see.
         */
        override fun toString() = "ActionCardThreeDs1"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardThreeDs1) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // 31 * 0 + 196200808 = 196200808.
            result = 31 * result + 196200808
            return result
        }
    }

    /**
     * Same shape: one int in the parcel, the singleton out.
     */
    object CardThreeDs2Challenge : Action2() {
        @JvmField val CREATOR = CardThreeDs2ChallengeCreator()
        class CardThreeDs2ChallengeCreator : Parcelable.Creator<CardThreeDs2Challenge> {
            // Alignment read. The value is ignored.
            override fun createFromParcel(parcel: Parcel): CardThreeDs2Challenge { parcel.readInt(); return CardThreeDs2Challenge }
            override fun newArray(size: Int): Array<CardThreeDs2Challenge?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * Returns "ActionCardThreeDs2Challenge".
         */
        override fun toString() = "ActionCardThreeDs2Challenge"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardThreeDs2Challenge) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // A fixed hash of 845961466, since result is 0 here.
            result = 31 * result + 845961466
            return result
        }
    }

    /**
     * Field-less plain object with hand-written equality.
     */
    object CardThreeDs2Identify : Action2() {
        @JvmField val CREATOR = CardThreeDs2IdentifyCreator()
        class CardThreeDs2IdentifyCreator : Parcelable.Creator<CardThreeDs2Identify> {
            // Reads the marker and returns the instance.
            override fun createFromParcel(parcel: Parcel): CardThreeDs2Identify { parcel.readInt(); return CardThreeDs2Identify }
            override fun newArray(size: Int): Array<CardThreeDs2Identify?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * The prefixed name differs from the class's simple name.
         */
        override fun toString() = "ActionCardThreeDs2Identify"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardThreeDs2Identify) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // Equals 1370301333 once the zero start is multiplied out.
            result = 31 * result + 1370301333
            return result
        }
    }

    /**
     * Same marker scheme and manual overrides as its neighbours.
     */
    object CardThreeDsCancel : Action2() {
        @JvmField val CREATOR = CardThreeDsCancelCreator()
        class CardThreeDsCancelCreator : Parcelable.Creator<CardThreeDsCancel> {
            // Keeps the parcel read position in step with the writeInt.
            override fun createFromParcel(parcel: Parcel): CardThreeDsCancel { parcel.readInt(); return CardThreeDsCancel }
            override fun newArray(size: Int): Array<CardThreeDsCancel?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * toString yields "ActionCardThreeDsCancel".
         */
        override fun toString() = "ActionCardThreeDsCancel"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardThreeDsCancel) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // 31 * 0 + 1857911747 gives 1857911747.
            result = 31 * result + 1857911747
            return result
        }
    }

    /**
     * A singleton with no payload.
     */
    object CardThreeDsError : Action2() {
        @JvmField val CREATOR = CardThreeDsErrorCreator()
        class CardThreeDsErrorCreator : Parcelable.Creator<CardThreeDsError> {
            // Drops the marker, returns the shared instance.
            override fun createFromParcel(parcel: Parcel): CardThreeDsError { parcel.readInt(); return CardThreeDsError }
            override fun newArray(size: Int): Array<CardThreeDsError?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * Returns the prefixed name.
         */
        override fun toString() = "ActionCardThreeDsError"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardThreeDsError) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // The hash is -491898977 because result starts at 0.
            result = 31 * result + -491898977
            return result
        }
    }

    /**
     * Plain object: one-int parcel, type-based equals, fixed hash.
     */
    object ClosePrebookingList : Action2() {
        @JvmField val CREATOR = ClosePrebookingListCreator()
        class ClosePrebookingListCreator : Parcelable.Creator<ClosePrebookingList> {
            // Reads one int, then returns the singleton.
            override fun createFromParcel(parcel: Parcel): ClosePrebookingList { parcel.readInt(); return ClosePrebookingList }
            override fun newArray(size: Int): Array<ClosePrebookingList?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * The prefixed name is used by toString.
         */
        override fun toString() = "ActionClosePrebookingList"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClosePrebookingList) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // 31 * 0 + 319547512 = 319547512.
            result = 31 * result + 319547512
            return result
        }
    }

    /**
     * Field-less. Its round trip returns the same object.
     */
    object CloseScheduling : Action2() {
        @JvmField val CREATOR = CloseSchedulingCreator()
        class CloseSchedulingCreator : Parcelable.Creator<CloseScheduling> {
            // The marker read keeps any later reads aligned.
            override fun createFromParcel(parcel: Parcel): CloseScheduling { parcel.readInt(); return CloseScheduling }
            override fun newArray(size: Int): Array<CloseScheduling?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * Returns "ActionCloseScheduling".
         */
        override fun toString() = "ActionCloseScheduling"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseScheduling) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // Evaluates to -633180680.
            result = 31 * result + -633180680
            return result
        }
    }

    /**
     * Same pattern as the objects above.
     */
    object CloseTimeSelection : Action2() {
        @JvmField val CREATOR = CloseTimeSelectionCreator()
        class CloseTimeSelectionCreator : Parcelable.Creator<CloseTimeSelection> {
            // Discards the marker.
            override fun createFromParcel(parcel: Parcel): CloseTimeSelection { parcel.readInt(); return CloseTimeSelection }
            override fun newArray(size: Int): Array<CloseTimeSelection?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * toString adds the "Action" prefix.
         */
        override fun toString() = "ActionCloseTimeSelection"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseTimeSelection) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // Because result is 0, the hash is -1080393125 on every call.
            result = 31 * result + -1080393125
            return result
        }
    }

    /**
     * A singleton with the standard one-int layout.
     */
    object CouponsAdd : Action2() {
        @JvmField val CREATOR = CouponsAddCreator()
        class CouponsAddCreator : Parcelable.Creator<CouponsAdd> {
            // Reads the int and returns this instance.
            override fun createFromParcel(parcel: Parcel): CouponsAdd { parcel.readInt(); return CouponsAdd }
            override fun newArray(size: Int): Array<CouponsAdd?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * Returns "ActionCouponsAdd".
         */
        override fun toString() = "ActionCouponsAdd"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CouponsAdd) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // 31 * 0 + 1060092040 = 1060092040.
            result = 31 * result + 1060092040
            return result
        }
    }

    /**
     * Plain object. Its equality is type-based, not identity-based.
     */
    object CouponsAssign : Action2() {
        @JvmField val CREATOR = CouponsAssignCreator()
        class CouponsAssignCreator : Parcelable.Creator<CouponsAssign> {
            // Marker read. The value is not checked.
            override fun createFromParcel(parcel: Parcel): CouponsAssign { parcel.readInt(); return CouponsAssign }
            override fun newArray(size: Int): Array<CouponsAssign?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * The prefixed name is what logs show.
         */
        override fun toString() = "ActionCouponsAssign"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CouponsAssign) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // The hash comes out as 321840040.
            result = 31 * result + 321840040
            return result
        }
    }

    /**
     * Last of this group of hand-written plain objects.
     */
    object CouponsAssigned : Action2() {
        @JvmField val CREATOR = CouponsAssignedCreator()
        class CouponsAssignedCreator : Parcelable.Creator<CouponsAssigned> {
            // Drops the marker and returns the singleton.
            override fun createFromParcel(parcel: Parcel): CouponsAssigned { parcel.readInt(); return CouponsAssigned }
            override fun newArray(size: Int): Array<CouponsAssigned?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * Returns "ActionCouponsAssigned".
         */
        override fun toString() = "ActionCouponsAssigned"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CouponsAssigned) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // 31 * 0 + 50636359 = 50636359.
            result = 31 * result + 50636359
            return result
        }
    }



    /**
     * A plain object whose overrides return their results directly, without the result-accumulator
     * form used above.
     */
    object ActionOpenTimeSelection : Action2() {
        /**
         * The field is reached only by reflection at unparcel time, so the compiler sees no use of
         * it. The suppression only hides that warning.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionOpenTimeSelection> = object : Parcelable.Creator<ActionOpenTimeSelection> {
            // An anonymous creator with the same marker handling as the named ones.
            override fun createFromParcel(parcel: Parcel): ActionOpenTimeSelection {
                parcel.readInt()
                // this@ActionOpenTimeSelection names the enclosing object. A bare `this` would
                // mean the anonymous creator itself.
                return this@ActionOpenTimeSelection
            }

            override fun newArray(size: Int): Array<ActionOpenTimeSelection?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * No file descriptors in a one-int payload.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            // True for the same reference or any other instance of this type.
            return this === other || other is ActionOpenTimeSelection
        }

        override fun hashCode(): Int {
            // Returns the constant directly. This is equivalent to the 31 * 0 + c form above.
            return -1894864799
        }

        override fun toString(): String {
            // The name here matches the object's own name, with no extra prefix.
            return "ActionOpenTimeSelection"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write side of the discarded marker.
            out.writeInt(1)
        }
    }

    /**
     * Same shape as the object above: an anonymous static creator, marker int, type-based
     * equality.
     */
    object ActionParsedVerificationCodeDeepLinkFailed : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionParsedVerificationCodeDeepLinkFailed> = object : Parcelable.Creator<ActionParsedVerificationCodeDeepLinkFailed> {
            override fun createFromParcel(parcel: Parcel): ActionParsedVerificationCodeDeepLinkFailed {
                parcel.readInt()
                // Returns the enclosing object, not the creator.
                return this@ActionParsedVerificationCodeDeepLinkFailed
            }

            override fun newArray(size: Int): Array<ActionParsedVerificationCodeDeepLinkFailed?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            // Type-based equality. With one instance it agrees with identity.
            return this === other || other is ActionParsedVerificationCodeDeepLinkFailed
        }

        override fun hashCode(): Int {
            // A fixed hash that is stable across runs.
            return 2101247824
        }

        override fun toString(): String {
            return "ActionParsedVerificationCodeDeepLinkFailed"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Mirrors the failed variant. Only the class distinguishes the two in a parcel.
     */
    object ActionParsedVerificationCodeDeepLinkSuccess : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionParsedVerificationCodeDeepLinkSuccess> = object : Parcelable.Creator<ActionParsedVerificationCodeDeepLinkSuccess> {
            override fun createFromParcel(parcel: Parcel): ActionParsedVerificationCodeDeepLinkSuccess {
                parcel.readInt()
                // Hands back the singleton after skipping the marker.
                return this@ActionParsedVerificationCodeDeepLinkSuccess
            }

            override fun newArray(size: Int): Array<ActionParsedVerificationCodeDeepLinkSuccess?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is ActionParsedVerificationCodeDeepLinkSuccess
        }

        override fun hashCode(): Int {
            // A constant hash of -66406576.
            return -66406576
        }

        override fun toString(): String {
            return "ActionParsedVerificationCodeDeepLinkSuccess"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Field-less plain object using the one-int scheme.
     */
    object ActionZenvoMexHelpCenter : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionZenvoMexHelpCenter> = object : Parcelable.Creator<ActionZenvoMexHelpCenter> {
            override fun createFromParcel(parcel: Parcel): ActionZenvoMexHelpCenter {
                parcel.readInt()
                // this@ refers to the enclosing object.
                return this@ActionZenvoMexHelpCenter
            }

            override fun newArray(size: Int): Array<ActionZenvoMexHelpCenter?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is ActionZenvoMexHelpCenter
        }

        override fun hashCode(): Int {
            // The hash is a fixed constant.
            return 2011770293
        }

        override fun toString(): String {
            return "ActionZenvoMexHelpCenter"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Carries a package type, a percentage and a Money price. The parcel order is name string,
     * int, nested Parcelable.
     */
    data class ActionZenvoMexOrder(
        val packageType: PackageType,
        val reductionPercentage: Int,
        val price: Money,
    ) : Action2(), Parcelable {
        /**
         * Only one constant. It still crosses the parcel by name, so adding constants later keeps
         * old parcels readable.
         */
        enum class PackageType {
            Discount,
        }

        /**
         * Static CREATOR through the companion, as data classes require.
         */
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ActionZenvoMexOrder> = object : Parcelable.Creator<ActionZenvoMexOrder> {
                override fun createFromParcel(parcel: Parcel): ActionZenvoMexOrder {
                    // Must be the first read because the enum name is written first. An unknown
                    // name throws IllegalArgumentException from valueOf.
                    val packageType = PackageType.valueOf(parcel.readString()!!)
                    // The percentage is read as a raw int, with no range check, so any int written
                    // comes back unchanged.
                    val reductionPercentage = parcel.readInt()
                    // Passing this class's class loader lets the nested Money class be resolved.
                    // The !! throws NullPointerException if the parcel held a null there.
                    val price = parcel.readParcelable<Money>(ActionZenvoMexOrder::class.java.classLoader)!!
                    // Builds the action from the three values in the order they were read.
                    return ActionZenvoMexOrder(packageType, reductionPercentage, price)
                }

                override fun newArray(size: Int): Array<ActionZenvoMexOrder?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the constant's name, for example Discount becomes "Discount".
            out.writeString(packageType.name)
            // The int must stay between the name and the price to match the creator's read order.
            out.writeInt(reductionPercentage)
            // writeParcelable records the Money's class before its contents, which is what lets
            // readParcelable rebuild it. flags are passed through unchanged.
            out.writeParcelable(price, flags)
        }
    }

    /**
     * A plain object that writes only the marker int.
     */
    object ActionZenvoMexServiceAreaWarningCancel : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionZenvoMexServiceAreaWarningCancel> = object : Parcelable.Creator<ActionZenvoMexServiceAreaWarningCancel> {
            override fun createFromParcel(parcel: Parcel): ActionZenvoMexServiceAreaWarningCancel {
                parcel.readInt()
                // Returns the enclosing singleton.
                return this@ActionZenvoMexServiceAreaWarningCancel
            }

            override fun newArray(size: Int): Array<ActionZenvoMexServiceAreaWarningCancel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            // Equality is by type, not identity.
            return this === other || other is ActionZenvoMexServiceAreaWarningCancel
        }

        override fun hashCode(): Int {
            return 56151027
        }

        override fun toString(): String {
            return "ActionZenvoMexServiceAreaWarningCancel"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * The proceed counterpart of the cancel object above. Its parcel layout is identical, so only
     * the class tells them apart.
     */
    object ActionZenvoMexServiceAreaWarningProceed : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionZenvoMexServiceAreaWarningProceed> = object : Parcelable.Creator<ActionZenvoMexServiceAreaWarningProceed> {
            override fun createFromParcel(parcel: Parcel): ActionZenvoMexServiceAreaWarningProceed {
                parcel.readInt()
                // Skips the marker and returns this object.
                return this@ActionZenvoMexServiceAreaWarningProceed
            }

            override fun newArray(size: Int): Array<ActionZenvoMexServiceAreaWarningProceed?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is ActionZenvoMexServiceAreaWarningProceed
        }

        override fun hashCode(): Int {
            // A fixed hash, independent of object identity.
            return 880946773
        }

        override fun toString(): String {
            return "ActionZenvoMexServiceAreaWarningProceed"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Field-less plain object with the anonymous creator pattern.
     */
    object ActionPermissionRequestAcceptAppLocation : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPermissionRequestAcceptAppLocation> = object : Parcelable.Creator<ActionPermissionRequestAcceptAppLocation> {
            override fun createFromParcel(parcel: Parcel): ActionPermissionRequestAcceptAppLocation {
                parcel.readInt()
                // Returns the singleton after reading one int.
                return this@ActionPermissionRequestAcceptAppLocation
            }

            override fun newArray(size: Int): Array<ActionPermissionRequestAcceptAppLocation?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            // True for this instance or any other of its type.
            return this === other || other is ActionPermissionRequestAcceptAppLocation
        }

        override fun hashCode(): Int {
            return 218076450
        }

        override fun toString(): String {
            return "ActionPermissionRequestAcceptAppLocation"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Same marker layout as the other permission objects.
     */
    object ActionPermissionRequestAcceptAppNotification : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPermissionRequestAcceptAppNotification> = object : Parcelable.Creator<ActionPermissionRequestAcceptAppNotification> {
            override fun createFromParcel(parcel: Parcel): ActionPermissionRequestAcceptAppNotification {
                parcel.readInt()
                // this@ selects the outer object, not the creator.
                return this@ActionPermissionRequestAcceptAppNotification
            }

            override fun newArray(size: Int): Array<ActionPermissionRequestAcceptAppNotification?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is ActionPermissionRequestAcceptAppNotification
        }

        override fun hashCode(): Int {
            // A constant hash of -769130536.
            return -769130536
        }

        override fun toString(): String {
            return "ActionPermissionRequestAcceptAppNotification"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * A singleton with the one-int parcel.
     */
    object ActionPermissionRequestAcceptMarketing : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPermissionRequestAcceptMarketing> = object : Parcelable.Creator<ActionPermissionRequestAcceptMarketing> {
            override fun createFromParcel(parcel: Parcel): ActionPermissionRequestAcceptMarketing {
                parcel.readInt()
                // Marker read, then the shared instance.
                return this@ActionPermissionRequestAcceptMarketing
            }

            override fun newArray(size: Int): Array<ActionPermissionRequestAcceptMarketing?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is ActionPermissionRequestAcceptMarketing
        }

        override fun hashCode(): Int {
            // A stable hash, the same on every run.
            return 2044702034
        }

        override fun toString(): String {
            return "ActionPermissionRequestAcceptMarketing"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * A system-level counterpart of the app location object. The two share a layout but are
     * distinct types.
     */
    object ActionPermissionRequestAcceptSystemLocation : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPermissionRequestAcceptSystemLocation> = object : Parcelable.Creator<ActionPermissionRequestAcceptSystemLocation> {
            override fun createFromParcel(parcel: Parcel): ActionPermissionRequestAcceptSystemLocation {
                parcel.readInt()
                // Returns the enclosing object.
                return this@ActionPermissionRequestAcceptSystemLocation
            }

            override fun newArray(size: Int): Array<ActionPermissionRequestAcceptSystemLocation?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is ActionPermissionRequestAcceptSystemLocation
        }

        override fun hashCode(): Int {
            // A fixed negative hash constant.
            return -397930664
        }

        override fun toString(): String {
            return "ActionPermissionRequestAcceptSystemLocation"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Another permission singleton with the marker-only parcel.
     */
    object ActionPermissionRequestAcceptSystemNotification : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPermissionRequestAcceptSystemNotification> = object : Parcelable.Creator<ActionPermissionRequestAcceptSystemNotification> {
            override fun createFromParcel(parcel: Parcel): ActionPermissionRequestAcceptSystemNotification {
                parcel.readInt()
                // Reads and drops the marker int.
                return this@ActionPermissionRequestAcceptSystemNotification
            }

            override fun newArray(size: Int): Array<ActionPermissionRequestAcceptSystemNotification?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is ActionPermissionRequestAcceptSystemNotification
        }

        override fun hashCode(): Int {
            // The hash is fixed rather than identity-based.
            return -2086899954
        }

        override fun toString(): String {
            return "ActionPermissionRequestAcceptSystemNotification"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * A field-less plain object.
     */
    object ActionPermissionRequestCompleted : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPermissionRequestCompleted> = object : Parcelable.Creator<ActionPermissionRequestCompleted> {
            override fun createFromParcel(parcel: Parcel): ActionPermissionRequestCompleted {
                parcel.readInt()
                // Returns the singleton once the marker is consumed.
                return this@ActionPermissionRequestCompleted
            }

            override fun newArray(size: Int): Array<ActionPermissionRequestCompleted?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is ActionPermissionRequestCompleted
        }

        override fun hashCode(): Int {
            // A constant hash of 199906463.
            return 199906463
        }

        override fun toString(): String {
            return "ActionPermissionRequestCompleted"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * One string field, the selected country's code, written and read as a single string.
     */
    data class ActionPhoneCountrySelected(
        val countryCode: String,
    ) : Action2(), Parcelable {
        /**
         * The companion holds the static CREATOR the platform looks up.
         */
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ActionPhoneCountrySelected> = object : Parcelable.Creator<ActionPhoneCountrySelected> {
                override fun createFromParcel(parcel: Parcel): ActionPhoneCountrySelected {
                    // Throws NullPointerException through !! if a null string was written.
                    return ActionPhoneCountrySelected(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ActionPhoneCountrySelected?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The only write, so the creator's single readString matches it.
            out.writeString(countryCode)
        }
    }

    /**
     * Field-less plain object with the one-int scheme.
     */
    object ActionPressedTipDriverNotification : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPressedTipDriverNotification> = object : Parcelable.Creator<ActionPressedTipDriverNotification> {
            override fun createFromParcel(parcel: Parcel): ActionPressedTipDriverNotification {
                parcel.readInt()
                // Skips the marker and returns this instance.
                return this@ActionPressedTipDriverNotification
            }

            override fun newArray(size: Int): Array<ActionPressedTipDriverNotification?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is ActionPressedTipDriverNotification
        }

        override fun hashCode(): Int {
            // Fixed hash: -1641084576.
            return -1641084576
        }

        override fun toString(): String {
            return "ActionPressedTipDriverNotification"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Same layout as the tip notification object above. The class alone distinguishes them.
     */
    object ActionPressedTripPaymentNotification : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPressedTripPaymentNotification> = object : Parcelable.Creator<ActionPressedTripPaymentNotification> {
            override fun createFromParcel(parcel: Parcel): ActionPressedTripPaymentNotification {
                parcel.readInt()
                // Returns the singleton after the marker read.
                return this@ActionPressedTripPaymentNotification
            }

            override fun newArray(size: Int): Array<ActionPressedTripPaymentNotification?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is ActionPressedTripPaymentNotification
        }

        override fun hashCode(): Int {
            // A constant hash that is stable between runs.
            return 1422828894
        }

        override fun toString(): String {
            return "ActionPressedTripPaymentNotification"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }


  @Parcelize
  data object ActionSelectedNavigation : Action2()

  /**
   * The chosen navigation app travels through the generated parcel code.
   */
  @Parcelize
  data class ActionSelectedNavigationOption(
    val option: NavigationApp
  ) : Action2() {

    /**
     * Two navigation apps to choose from.
     */
    enum class NavigationApp {
      Lazarillo,
      GoogleMaps
    }
  }

  /**
   * A generated-parcel singleton with no fields.
   */
  @Parcelize
  data object ActionShowInvoice : Action2()

  /**
   * Four fields. percentage is nullable, so the generated code has to mark whether a value is
   * present before writing it.
   */
  @Parcelize
  data class ActionSelectTipOption(
    val variant: TipVariant,
    val absolute: Boolean,
    val percentage: Int?,
    val tip: Money
  ) : Action2() {

    /**
     * Three tip levels.
     */
    enum class TipVariant {
      Min,
      Mid,
      Max,
    }
  }

  /**
   * A singleton whose parcel code is generated.
   */
  @Parcelize
  data object ActionSaveCreditCard : Action2()

  @Parcelize
  data object ActionSelectExpressTab : Action2()

  @Parcelize
  data object ActionSelectClassicTab : Action2()

  /**
   * Two enum fields: where the trip stood, and which sticky element was pressed.
   */
  @Parcelize
  data class ActionPressedQuavoMexNotification(
    val tripState: TripState,
    val action: StickyAction
  ) : Action2() {

    /**
     * Four trip stages.
     */
    enum class TripState {
      TripCommitted,
      VehicleFixed,
      DuringRide,
      AfterDropOff,
    }

    /**
     * Three kinds of sticky element.
     */
    enum class StickyAction {
      Notification,
      DriverTipping,
      TelvoZo,
    }
  }

  // User has registered
  @Parcelize
  data object ActionRegisteredUser : Action2()

  /**
   * Field-less. Generated parcel support.
   */
  @Parcelize
  data object ActionSelectToday : Action2()

  @Parcelize
  data object ActionSelectTomorrow : Action2()

  @Parcelize
  data object ActionSelectTime : Action2()

  @Parcelize
  data object ActionRequestedOffer : Action2()

  @Parcelize
  data object ActionRequestPrebookingOffer : Action2()

  /**
   * A field-less action with generated parcel code.
   */
  @Parcelize
  data object ActionPrivacyScheduleUserDeletion : Action2()

  @Parcelize
  data object ActionResendEmailVerificationLink : Action2()

  @Parcelize
  data object ActionEnteredPaymentData : Action2()

  /**
   * A single Boolean records whether the feedback was positive.
   */
  @Parcelize
  data class ActionGivenFeedback(val positive: Boolean) : Action2()

  /**
   * A singleton with generated parcel code.
   */
  @Parcelize
  data object ActionSignedOut : Action2()

    // Tracked actions and screen views named by TrackingEventNames and FirebaseTracker that had no
    // subtype here; fields as FirebaseTracker reads them.
    @Parcelize
    data class ActionAlriRioBannerPressed(val itemId: String) : Action2()

    /**
     * A singleton. BrivaTor further down is the class that carries the active flag.
     */
    @Parcelize
    data object ActionBrivaTorActivate : Action2()

    @Parcelize
    data object ActionCouponsChange : Action2()

    @Parcelize
    data object ActionCouponsEdit : Action2()

    @Parcelize
    data object ActionCouponsExpandCouponCard : Action2()

    @Parcelize
    data object ActionCouponsRetry : Action2()

    @Parcelize
    data object ActionCreatedBillingAddress : Action2()

    @Parcelize
    data object ActionDismissTipping : Action2()

    @Parcelize
    data object ActionEnteredDestination : Action2()

    @Parcelize
    data object ActionEnteredEmail : Action2()

    @Parcelize
    data object ActionEnteredOrigin : Action2()

    @Parcelize
    data object ActionEnteredVerificationCodeFailed : Action2()

    @Parcelize
    data object ActionEnteredVerificationCodeSuccess : Action2()

    @Parcelize
    data object ActionGooglePayCancel : Action2()

    @Parcelize
    data object ActionGooglePayError : Action2()

    @Parcelize
    data object ActionSideMenuLoyalty : Action2()

    @Parcelize
    data object ActionSideMenuProfile : Action2()

    @Parcelize
    data object ActionSignedIn : Action2()

    @Parcelize
    data object ActionTeaserEmailConfirmation : Action2()

    /**
     * The same fields as ActionSelectTipOption without the variant enum. percentage may be null
     * here as well.
     */
    @Parcelize
    data class ActionTip(val absolute: Boolean, val percentage: Int?, val tip: Money) : Action2()

    @Parcelize
    data object ActionTripClose : Action2()

    @Parcelize
    data object ActionTripPreferencesChildrenConsentMore : Action2()

    @Parcelize
    data object ActionUserGreetingEmailConfirmation : Action2()

    @Parcelize
    data object ActionVehicleTrackingChange : Action2()

    @Parcelize
    data object ActionWaitingForPrebookingTripCommitmentInfo : Action2()

    @Parcelize
    data object ActionWelcomeContinue : Action2()

    @Parcelize
    data object ActionZoomChangeFromBoardingPass : Action2()

    @Parcelize
    data object ActionZoomToAssignedVehicle : Action2()

    @Parcelize
    data object ActionZoomToDeliveryArea : Action2()

    @Parcelize
    data object ActionZoomToPickupArea : Action2()

    /**
     * One Boolean, active.
     */
    @Parcelize
    data class BrivaTor(val active: Boolean) : Action2()

    @Parcelize
    data object BrivaTorAgreements : Action2()

    /**
     * Field-less. Generated parcel code.
     */
    @Parcelize
    data object DebugMenu : Action2()

    @Parcelize
    data object DestinationSearch : Action2()

    @Parcelize
    data object DestinationSelection : Action2()

    @Parcelize
    data object DetailedFeedback : Action2()

    @Parcelize
    data object DetailedTripReasons : Action2()

    @Parcelize
    data object DriverTipping : Action2()

    @Parcelize
    data class Dynamic(val eventName: String, val params: Map<String, @RawValue Any?>) : Action2()

    @Parcelize
    data object ForceUpdateRequired : Action2()

    @Parcelize
    data object Help : Action2()

    @Parcelize
    data object Imprint : Action2()

    @Parcelize
    data object Legal : Action2()

    @Parcelize
    data object Licenses : Action2()

    @Parcelize
    data object LoyaltyDetails : Action2()

    @Parcelize
    data object LoyaltyMissionCompletion : Action2()

    @Parcelize
    data object LoyaltyOverview : Action2()

    /**
     * One Boolean, shownFinePrint.
     */
    @Parcelize
    data class LoyaltyRegistration(val shownFinePrint: Boolean) : Action2()

    @Parcelize
    data object MarketingPermission : Action2()

    /**
     * The View-prefixed singletons that follow carry no fields, apart from the two noted where
     * they appear.
     */
    @Parcelize
    data object ViewAccessibilitySettings : Action2()

    @Parcelize
    data object ViewAddCreditCard : Action2()

    @Parcelize
    data object ViewAddPaymentMethods : Action2()

    @Parcelize
    data object ViewAuthEmail : Action2()

    @Parcelize
    data object ViewAuthPhoneNumber : Action2()

    @Parcelize
    data object ViewAuthSubmitEmail : Action2()

    @Parcelize
    data object ViewAuthSubmitName : Action2()

    @Parcelize
    data object ViewAuthVerifyEmail : Action2()

    @Parcelize
    data object ViewAuthVerifyPhoneNumber : Action2()

    @Parcelize
    data object ViewBillingAddress : Action2()

    @Parcelize
    data object ViewChangeName : Action2()

    @Parcelize
    data object ViewChangePhoneNumber : Action2()

    @Parcelize
    data object ViewCouponSelection : Action2()

    @Parcelize
    data object ViewCoupons : Action2()

    @Parcelize
    data object ViewMenu : Action2()

    @Parcelize
    data object ViewNoUpdatePossible : Action2()

    @Parcelize
    data object ViewOfferDetails : Action2()

    @Parcelize
    data object ViewOfferOverview : Action2()

    @Parcelize
    data object ViewOfferOverviewPrebooking : Action2()

    @Parcelize
    data object ViewOnboarding : Action2()

    @Parcelize
    data object ViewOriginSearch : Action2()

    @Parcelize
    data object ViewOriginSelection : Action2()

    /**
     * Reuses the order class's nested PackageType enum, so adding or renaming a constant there
     * changes both actions.
     */
    @Parcelize
    data class ViewPackagePurchase(val packageType: ActionZenvoMexOrder.PackageType, val reductionPercentage: Int, val price: Money) : Action2()

    @Parcelize
    data object ViewPaymentMethodsOverview : Action2()

    @Parcelize
    data object ViewPermissionRequest : Action2()

    @Parcelize
    data object ViewPhoneCountrySelection : Action2()

    @Parcelize
    data object ViewPrebookingList : Action2()

    @Parcelize
    data object ViewPrivacyPolicy : Action2()

    @Parcelize
    data object ViewPrivacySettings : Action2()

    @Parcelize
    data object ViewProfile : Action2()

    @Parcelize
    data object ViewResendEmailVerification : Action2()

    @Parcelize
    data object ViewScheduling : Action2()

    @Parcelize
    data object ViewTeaserEmailConfirmation : Action2()

    @Parcelize
    data object ViewTermsAndConditions : Action2()

    @Parcelize
    data object ViewTripAfterDropOff : Action2()

    @Parcelize
    data object ViewTripBeforePickup : Action2()

    @Parcelize
    data object ViewTripHistory : Action2()

    @Parcelize
    data object ViewTripPreferences : Action2()

    @Parcelize
    data object ViewTripPreferencesChildrenConsent : Action2()

    @Parcelize
    data object ViewTripRide : Action2()

    @Parcelize
    data object ViewUserData : Action2()

    /**
     * One enum field chosen from the four greeting types below.
     */
    @Parcelize
    data class ViewUserGreeting(val type: Type) : Action2() {
        /**
         * Four greeting variants.
         */
        enum class Type { Airport, MehrTheater, PhoneVerification, EmailVerification }
    }

    @Parcelize
    data object ViewVerification : Action2()

    @Parcelize
    data object ViewVerifyPhoneNumber : Action2()

    @Parcelize
    data object ViewWaitingForAdhocTripCommitment : Action2()

    @Parcelize
    data object ViewWaitingForPrebookedTripCommitment : Action2()

    @Parcelize
    data object ViewWelcome : Action2()

    @Parcelize
    data object ViewZenvoMex : Action2()

    /**
     * Carries the raw url string through the generated parcel code.
     */
    @Parcelize
    data class DeepLink(val url: String) : Action2()
}
