package app.action2

import android.os.Parcel
import android.os.Parcelable
import io.jallalio.neptune.contract.model.Money

/**
 * Parcelable user actions. Actions without data are singletons that write a single marker int.
 */
sealed class Action2 : Parcelable {

    /**
     * Singleton action with no payload. It parcels as the marker 1 and unparcels back to this same
     * instance, so identity checks still hold after a round trip.
     */
    object ActionOpenTimeSelection : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionOpenTimeSelection> = object : Parcelable.Creator<ActionOpenTimeSelection> {
            override fun createFromParcel(parcel: Parcel): ActionOpenTimeSelection {
                // The marker is read and thrown away so the parcel position moves past the int
                // that writeToParcel wrote. Without this read, anything read after it from the
                // same parcel would be misaligned.
                parcel.readInt()
                // Returns the existing object instead of building a new one.
                return this@ActionOpenTimeSelection
            }

            // Parcelable.Creator needs this for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<ActionOpenTimeSelection?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 0 because nothing here carries a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Any instance of this type counts as equal, not only this exact reference.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is ActionOpenTimeSelection
        }

        /**
         * A fixed value, so every instance that equals accepts gets the same hash.
         */
        override fun hashCode(): Int {
            return -1894864799
        }

        override fun toString(): String {
            return "ActionOpenTimeSelection"
        }

        /**
         * Must stay in step with createFromParcel, which reads exactly one int.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionParsedVerificationCodeDeepLinkFailed : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionParsedVerificationCodeDeepLinkFailed> = object : Parcelable.Creator<ActionParsedVerificationCodeDeepLinkFailed> {
            override fun createFromParcel(parcel: Parcel): ActionParsedVerificationCodeDeepLinkFailed {
                parcel.readInt()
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
            return this === other || other is ActionParsedVerificationCodeDeepLinkFailed
        }

        override fun hashCode(): Int {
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
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionParsedVerificationCodeDeepLinkSuccess : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionParsedVerificationCodeDeepLinkSuccess> = object : Parcelable.Creator<ActionParsedVerificationCodeDeepLinkSuccess> {
            override fun createFromParcel(parcel: Parcel): ActionParsedVerificationCodeDeepLinkSuccess {
                parcel.readInt()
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
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionZenvoMexHelpCenter : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionZenvoMexHelpCenter> = object : Parcelable.Creator<ActionZenvoMexHelpCenter> {
            override fun createFromParcel(parcel: Parcel): ActionZenvoMexHelpCenter {
                parcel.readInt()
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
     * Parcel layout, in order: the enum name as a string, reductionPercentage as an int, then
     * price as a Parcelable. createFromParcel must read the fields in the same order.
     */
    data class ActionZenvoMexOrder(
        val packageType: PackageType2,
        val reductionPercentage: Int,
        val price: Money,
    ) : Action2(), Parcelable {
        /**
         * The constant names are what gets parcelled. Renaming one makes parcels written under the
         * old name fail in valueOf.
         */
        enum class PackageType2 {
            Discount,
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ActionZenvoMexOrder> = object : Parcelable.Creator<ActionZenvoMexOrder> {
                override fun createFromParcel(parcel: Parcel): ActionZenvoMexOrder {
                    // valueOf throws IllegalArgumentException on an unknown name, and !! throws if
                    // the string read back is null.
                    val packageType = PackageType2.valueOf(parcel.readString()!!)
                    // No range is checked here, and any Int round-trips unchanged: 15 comes back
                    // as 15, and so would -5 or 250.
                    val reductionPercentage = parcel.readInt()
                    // Money is resolved with this class's class loader. The !! makes a null price
                    // fail here rather than later.
                    val price = parcel.readParcelable<Money>(ActionZenvoMexOrder::class.java.classLoader)!!
                    // The result equals the written action field by field, through the data class
                    // equals, but it is a new object.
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

        /**
         * The write order here must match the read order in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(packageType.name)
            out.writeInt(reductionPercentage)
            // flags are passed through so the nested price write sees the same write context.
            out.writeParcelable(price, flags)
        }
    }

    /**
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionZenvoMexServiceAreaWarningCancel : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionZenvoMexServiceAreaWarningCancel> = object : Parcelable.Creator<ActionZenvoMexServiceAreaWarningCancel> {
            override fun createFromParcel(parcel: Parcel): ActionZenvoMexServiceAreaWarningCancel {
                parcel.readInt()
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
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionZenvoMexServiceAreaWarningProceed : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionZenvoMexServiceAreaWarningProceed> = object : Parcelable.Creator<ActionZenvoMexServiceAreaWarningProceed> {
            override fun createFromParcel(parcel: Parcel): ActionZenvoMexServiceAreaWarningProceed {
                parcel.readInt()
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
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionPermissionRequestAcceptAppLocation : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPermissionRequestAcceptAppLocation> = object : Parcelable.Creator<ActionPermissionRequestAcceptAppLocation> {
            override fun createFromParcel(parcel: Parcel): ActionPermissionRequestAcceptAppLocation {
                parcel.readInt()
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
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionPermissionRequestAcceptAppNotification : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPermissionRequestAcceptAppNotification> = object : Parcelable.Creator<ActionPermissionRequestAcceptAppNotification> {
            override fun createFromParcel(parcel: Parcel): ActionPermissionRequestAcceptAppNotification {
                parcel.readInt()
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
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionPermissionRequestAcceptMarketing : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPermissionRequestAcceptMarketing> = object : Parcelable.Creator<ActionPermissionRequestAcceptMarketing> {
            override fun createFromParcel(parcel: Parcel): ActionPermissionRequestAcceptMarketing {
                parcel.readInt()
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
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionPermissionRequestAcceptSystemLocation : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPermissionRequestAcceptSystemLocation> = object : Parcelable.Creator<ActionPermissionRequestAcceptSystemLocation> {
            override fun createFromParcel(parcel: Parcel): ActionPermissionRequestAcceptSystemLocation {
                parcel.readInt()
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
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionPermissionRequestAcceptSystemNotification : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPermissionRequestAcceptSystemNotification> = object : Parcelable.Creator<ActionPermissionRequestAcceptSystemNotification> {
            override fun createFromParcel(parcel: Parcel): ActionPermissionRequestAcceptSystemNotification {
                parcel.readInt()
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
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionPermissionRequestCompleted : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPermissionRequestCompleted> = object : Parcelable.Creator<ActionPermissionRequestCompleted> {
            override fun createFromParcel(parcel: Parcel): ActionPermissionRequestCompleted {
                parcel.readInt()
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
     * The parcel holds only countryCode, as a single string.
     */
    data class ActionPhoneCountrySelected(
        val countryCode: String,
    ) : Action2(), Parcelable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ActionPhoneCountrySelected> = object : Parcelable.Creator<ActionPhoneCountrySelected> {
                override fun createFromParcel(parcel: Parcel): ActionPhoneCountrySelected {
                    // countryCode is non-null, so !! throws if a null string is read back.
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
            out.writeString(countryCode)
        }
    }

    /**
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionPressedTipDriverNotification : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPressedTipDriverNotification> = object : Parcelable.Creator<ActionPressedTipDriverNotification> {
            override fun createFromParcel(parcel: Parcel): ActionPressedTipDriverNotification {
                parcel.readInt()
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
     * Same marker-only layout as ActionOpenTimeSelection: one int written, one int read back and
     * thrown away.
     */
    object ActionPressedTripPaymentNotification : Action2() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPressedTripPaymentNotification> = object : Parcelable.Creator<ActionPressedTripPaymentNotification> {
            override fun createFromParcel(parcel: Parcel): ActionPressedTripPaymentNotification {
                parcel.readInt()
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
            return 1422828894
        }

        override fun toString(): String {
            return "ActionPressedTripPaymentNotification"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
