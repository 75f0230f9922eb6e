package app.action2

import android.os.Parcel
import android.os.Parcelable

// This file holds one slice of the Action2 class: the nested action types from
// BackFromTripPreferences through CouponsAssigned, each with its parcel support.
sealed class Action2 : Parcelable {

    object BackFromTripPreferences : Action2() {
        @JvmField val CREATOR = BackFromTripPreferencesCreator()
        class BackFromTripPreferencesCreator : Parcelable.Creator<BackFromTripPreferences> {
            // The int read here is the placeholder that writeToParcel writes, and it is thrown
            // away. The read must stay so the parcel position moves past it, which keeps later
            // values read from the same parcel aligned. The singleton is returned, so unparceling
            // never makes a new instance.
            override fun createFromParcel(parcel: Parcel): BackFromTripPreferences { parcel.readInt(); return BackFromTripPreferences }
            // Returns an array of nulls of the requested size. A size of 0 gives an empty array.
            override fun newArray(size: Int): Array<BackFromTripPreferences?> = arrayOfNulls(size)
        }
        /**
         * Zero because nothing written here is a file descriptor.
         */
        override fun describeContents() = 0
        /**
         * Only one placeholder int is written, since the object has no state. createFromParcel
         * reads exactly one int back. Removing the write or the read on its own shifts every later
         * value in a shared parcel by four bytes.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        /**
         * Fixed text that does not depend on the instance's identity. The "Action" prefix matches
         * the other types in this class.
         */
        override fun toString() = "ActionBackFromTripPreferences"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            // There is only one instance, so the identity check already decides. The type check
            // below returns true for any value of this type.
            if (this === other) return true
            if (other !is BackFromTripPreferences) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            // 31 * 0 adds nothing, so the hash is exactly this constant. It is the same on every
            // run, unlike an identity hash.
            result = 31 * result + -372269970
            return result
        }
    }

    /**
     * As a data class, its equals, hashCode and copy are generated from tripId, amount and
     * currency. All three are non-null, so writeToParcel never writes a null string.
     */
    data class BookedPrebooking(val tripId: String, val amount: Double, val currency: String) : Action2() {
        companion object CREATOR : Parcelable.Creator<BookedPrebooking> {
            /**
             * Fields are read in the order writeToParcel writes them: tripId, amount, currency.
             * readString()!! throws NullPointerException if the parcel holds a null string at that
             * slot.
             */
            override fun createFromParcel(parcel: Parcel): BookedPrebooking = BookedPrebooking(parcel.readString()!!, parcel.readDouble(), parcel.readString()!!)
            override fun newArray(size: Int): Array<BookedPrebooking?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        /**
         * Changing this order means making the same change in createFromParcel. A string and a
         * double read from each other's slots give wrong values or fail.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(tripId); out.writeDouble(amount); out.writeString(currency) }
        /**
         * Replaces the generated toString to add the "Action" prefix. The amount uses Double
         * formatting, so 10.0 prints as "10.0", not "10".
         */
        override fun toString() = "ActionBookedPrebooking(tripId=$tripId, amount=$amount, currency=$currency)"
    }

    /**
     * Same parcel layout as BookedPrebooking. The bytes carry no marker of which one was written,
     * so the creator the reader uses decides the resulting type.
     */
    data class BookedTrip(val tripId: String, val amount: Double, val currency: String) : Action2() {
        companion object CREATOR : Parcelable.Creator<BookedTrip> {
            /**
             * Same order and null rule as BookedPrebooking: tripId, amount, currency, and
             * readString()!! throws on a null string.
             */
            override fun createFromParcel(parcel: Parcel): BookedTrip = BookedTrip(parcel.readString()!!, parcel.readDouble(), parcel.readString()!!)
            override fun newArray(size: Int): Array<BookedTrip?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(tripId); out.writeDouble(amount); out.writeString(currency) }
        override fun toString() = "ActionBookedTrip(tripId=$tripId, amount=$amount, currency=$currency)"
    }

    /**
     * Parcels like BackFromTripPreferences: one placeholder int is written, and it is read back
     * and dropped before the singleton is returned.
     */
    object CancelDetailedFeedback : Action2() {
        @JvmField val CREATOR = CancelDetailedFeedbackCreator()
        class CancelDetailedFeedbackCreator : Parcelable.Creator<CancelDetailedFeedback> {
            override fun createFromParcel(parcel: Parcel): CancelDetailedFeedback { parcel.readInt(); return CancelDetailedFeedback }
            override fun newArray(size: Int): Array<CancelDetailedFeedback?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCancelDetailedFeedback"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CancelDetailedFeedback) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + -731668189
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object CancelPrebooking : Action2() {
        @JvmField val CREATOR = CancelPrebookingCreator()
        class CancelPrebookingCreator : Parcelable.Creator<CancelPrebooking> {
            override fun createFromParcel(parcel: Parcel): CancelPrebooking { parcel.readInt(); return CancelPrebooking }
            override fun newArray(size: Int): Array<CancelPrebooking?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCancelPrebooking"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CancelPrebooking) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + -2025879644
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object CanceledTrip : Action2() {
        @JvmField val CREATOR = CanceledTripCreator()
        class CanceledTripCreator : Parcelable.Creator<CanceledTrip> {
            override fun createFromParcel(parcel: Parcel): CanceledTrip { parcel.readInt(); return CanceledTrip }
            override fun newArray(size: Int): Array<CanceledTrip?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCanceledTrip"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CanceledTrip) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + 1234196370
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object CardThreeDs1 : Action2() {
        @JvmField val CREATOR = CardThreeDs1Creator()
        class CardThreeDs1Creator : Parcelable.Creator<CardThreeDs1> {
            override fun createFromParcel(parcel: Parcel): CardThreeDs1 { parcel.readInt(); return CardThreeDs1 }
            override fun newArray(size: Int): Array<CardThreeDs1?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCardThreeDs1"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardThreeDs1) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + 196200808
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object CardThreeDs2Challenge : Action2() {
        @JvmField val CREATOR = CardThreeDs2ChallengeCreator()
        class CardThreeDs2ChallengeCreator : Parcelable.Creator<CardThreeDs2Challenge> {
            override fun createFromParcel(parcel: Parcel): CardThreeDs2Challenge { parcel.readInt(); return CardThreeDs2Challenge }
            override fun newArray(size: Int): Array<CardThreeDs2Challenge?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCardThreeDs2Challenge"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardThreeDs2Challenge) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + 845961466
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object CardThreeDs2Identify : Action2() {
        @JvmField val CREATOR = CardThreeDs2IdentifyCreator()
        class CardThreeDs2IdentifyCreator : Parcelable.Creator<CardThreeDs2Identify> {
            override fun createFromParcel(parcel: Parcel): CardThreeDs2Identify { parcel.readInt(); return CardThreeDs2Identify }
            override fun newArray(size: Int): Array<CardThreeDs2Identify?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCardThreeDs2Identify"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardThreeDs2Identify) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + 1370301333
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object CardThreeDsCancel : Action2() {
        @JvmField val CREATOR = CardThreeDsCancelCreator()
        class CardThreeDsCancelCreator : Parcelable.Creator<CardThreeDsCancel> {
            override fun createFromParcel(parcel: Parcel): CardThreeDsCancel { parcel.readInt(); return CardThreeDsCancel }
            override fun newArray(size: Int): Array<CardThreeDsCancel?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCardThreeDsCancel"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardThreeDsCancel) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + 1857911747
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object CardThreeDsError : Action2() {
        @JvmField val CREATOR = CardThreeDsErrorCreator()
        class CardThreeDsErrorCreator : Parcelable.Creator<CardThreeDsError> {
            override fun createFromParcel(parcel: Parcel): CardThreeDsError { parcel.readInt(); return CardThreeDsError }
            override fun newArray(size: Int): Array<CardThreeDsError?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCardThreeDsError"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardThreeDsError) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + -491898977
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object ClosePrebookingList : Action2() {
        @JvmField val CREATOR = ClosePrebookingListCreator()
        class ClosePrebookingListCreator : Parcelable.Creator<ClosePrebookingList> {
            override fun createFromParcel(parcel: Parcel): ClosePrebookingList { parcel.readInt(); return ClosePrebookingList }
            override fun newArray(size: Int): Array<ClosePrebookingList?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionClosePrebookingList"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClosePrebookingList) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + 319547512
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object CloseScheduling : Action2() {
        @JvmField val CREATOR = CloseSchedulingCreator()
        class CloseSchedulingCreator : Parcelable.Creator<CloseScheduling> {
            override fun createFromParcel(parcel: Parcel): CloseScheduling { parcel.readInt(); return CloseScheduling }
            override fun newArray(size: Int): Array<CloseScheduling?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCloseScheduling"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseScheduling) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + -633180680
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object CloseTimeSelection : Action2() {
        @JvmField val CREATOR = CloseTimeSelectionCreator()
        class CloseTimeSelectionCreator : Parcelable.Creator<CloseTimeSelection> {
            override fun createFromParcel(parcel: Parcel): CloseTimeSelection { parcel.readInt(); return CloseTimeSelection }
            override fun newArray(size: Int): Array<CloseTimeSelection?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCloseTimeSelection"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseTimeSelection) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + -1080393125
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object CouponsAdd : Action2() {
        @JvmField val CREATOR = CouponsAddCreator()
        class CouponsAddCreator : Parcelable.Creator<CouponsAdd> {
            override fun createFromParcel(parcel: Parcel): CouponsAdd { parcel.readInt(); return CouponsAdd }
            override fun newArray(size: Int): Array<CouponsAdd?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCouponsAdd"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CouponsAdd) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + 1060092040
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object CouponsAssign : Action2() {
        @JvmField val CREATOR = CouponsAssignCreator()
        class CouponsAssignCreator : Parcelable.Creator<CouponsAssign> {
            override fun createFromParcel(parcel: Parcel): CouponsAssign { parcel.readInt(); return CouponsAssign }
            override fun newArray(size: Int): Array<CouponsAssign?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCouponsAssign"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CouponsAssign) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + 321840040
            return result
        }
    }

    /**
     * Same placeholder-int parcel layout and constant hash as the other object actions in this
     * class.
     */
    object CouponsAssigned : Action2() {
        @JvmField val CREATOR = CouponsAssignedCreator()
        class CouponsAssignedCreator : Parcelable.Creator<CouponsAssigned> {
            override fun createFromParcel(parcel: Parcel): CouponsAssigned { parcel.readInt(); return CouponsAssigned }
            override fun newArray(size: Int): Array<CouponsAssigned?> = arrayOfNulls(size)
        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toString() = "ActionCouponsAssigned"
        @Suppress("CovariantEquals")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CouponsAssigned) return false


            return true
        }

        override fun hashCode(): Int {
            var result: Int = 0

            result = 31 * result + 50636359
            return result
        }
    }

}
