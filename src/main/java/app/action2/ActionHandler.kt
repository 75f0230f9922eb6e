/*
 * Defines a closed family of UI actions that can be flattened into an Android Parcel and rebuilt
 * from it. Two subclasses carry one value each (a mission id string and a slide index). All the
 * others are singleton objects with no data. Each type's writeToParcel must write exactly what its
 * CREATOR reads, in the same order, or every later value in the same parcel is read from the wrong
 * position. Equality compares the carried value for the two classes and the type alone for the
 * singletons.
 */
package app.action2

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, every subtype must be declared in this file, so a `when` over Action can be
 * exhaustive without an else branch. Declaring Parcelable here forces each subtype to supply
 * writeToParcel and describeContents.
 */
sealed class Action : Action2(), Parcelable {
    /**
     * Carries a single non-null mission id; the parcel layout is just that one string.
     */
    class ActionLoyaltyOverviewSelectMission(val missionId: String) : Action(), Parcelable {
        /**
         * Reads back the string written by writeToParcel; the `!!` throws NullPointerException if
         * the parcel holds a null string at this position, which writeToParcel never produces
         * because missionId is non-null.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The only item written, so createFromParcel through the secondary constructor must
            // read a string first and nothing else.
            parcel.writeString(missionId)
        }

        override fun describeContents(): Int {
            // Zero means the parcel holds no special contents such as file descriptors.
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes matches an `is` check here because the class is final, so
            // no subclass can be equal.
            if (javaClass != other?.javaClass) return false

            // Smart cast so missionId of the other instance can be read.
            other as ActionLoyaltyOverviewSelectMission

            if (missionId != other.missionId) return false

            return true
        }

        override fun hashCode(): Int {
            // Hash depends only on missionId, matching equals: two instances built with "m1" are
            // equal and hash the same.
            return missionId.hashCode()
        }

        override fun toString(): String {
            return "ActionLoyaltyOverviewSelectMission(missionId=$missionId)"
        }

        /**
         * A companion object named CREATOR becomes a static field named CREATOR on the class,
         * which is the name Android looks up to recreate a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<ActionLoyaltyOverviewSelectMission> {
            override fun createFromParcel(parcel: Parcel): ActionLoyaltyOverviewSelectMission {
                return ActionLoyaltyOverviewSelectMission(parcel)
            }

            override fun newArray(size: Int): Array<ActionLoyaltyOverviewSelectMission?> {
                // Returns an array of the requested size whose slots are all null.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries an onboarding slide index; the parcel layout is one int.
     */
    class ActionOnboardingSkip(val slide: Int) : Action(), Parcelable {
        /**
         * Reads the int written by writeToParcel; any int is accepted, with no range check on the
         * index.
         */
        constructor(parcel: Parcel) : this(parcel.readInt()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Written as the sole item, so the constructor above must read exactly one int.
            parcel.writeInt(slide)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionOnboardingSkip

            // Equality rests only on slide, so ActionOnboardingSkip(2) equals any other instance
            // built with 2.
            if (slide != other.slide) return false

            return true
        }

        override fun hashCode(): Int {
            // For an Int this hash is the value itself, so slide 3 hashes to 3.
            return slide.hashCode()
        }

        override fun toString(): String {
            return "ActionOnboardingSkip(slide=$slide)"
        }

        companion object CREATOR : Parcelable.Creator<ActionOnboardingSkip> {
            override fun createFromParcel(parcel: Parcel): ActionOnboardingSkip {
                return ActionOnboardingSkip(parcel)
            }

            override fun newArray(size: Int): Array<ActionOnboardingSkip?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton action with no data; serialization still writes one int so the read side has
     * something symmetric to consume.
     */
    object ActionBrivaTorHelpCenter : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value 1 acts only as a marker; createFromParcel reads it and ignores its value.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Any instance of this type is equal; since the object is a singleton, that is the
            // single instance.
            if (other !is ActionBrivaTorHelpCenter) return false

            return true
        }

        override fun hashCode(): Int {
            // A fixed constant is enough for the equals/hashCode contract because all equal values
            // are the same instance.
            return 1840710150
        }

        override fun toString(): String {
            return "ActionBrivaTorHelpCenter"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionBrivaTorHelpCenter> {
            override fun createFromParcel(parcel: Parcel): ActionBrivaTorHelpCenter {
                // Consuming the marker advances the parcel position by one int, keeping any data
                // that follows in the same parcel aligned.
                parcel.readInt()
                // Returns the existing singleton rather than a new instance, so identity checks on
                // the action still hold after a round trip.
                return ActionBrivaTorHelpCenter
            }

            override fun newArray(size: Int): Array<ActionBrivaTorHelpCenter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same placeholder scheme as ActionBrivaTorHelpCenter: write one int, read and
     * discard it, then return the singleton.
     */
    object ActionBrivaTorRemovePerk : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // One int marker, read and discarded by the CREATOR below.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionBrivaTorRemovePerk) return false

            return true
        }

        override fun hashCode(): Int {
            // Constant hash, consistent with type-only equality.
            return -2104906590
        }

        override fun toString(): String {
            return "ActionBrivaTorRemovePerk"
        }

        /**
         * Static CREATOR field required for the singleton to be rebuilt from a parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionBrivaTorRemovePerk> {
            override fun createFromParcel(parcel: Parcel): ActionBrivaTorRemovePerk {
                parcel.readInt()
                return ActionBrivaTorRemovePerk
            }

            override fun newArray(size: Int): Array<ActionBrivaTorRemovePerk?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton with the same one-int marker layout.
     */
    object ActionLoyaltyCompletionCancel : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writing any int would be read back and discarded the same way; the CREATOR checks
            // nothing.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLoyaltyCompletionCancel) return false

            return true
        }

        override fun hashCode(): Int {
            // Fixed hash; changing it alters nothing about equality, since equals looks only at
            // the type.
            return -2086617560
        }

        override fun toString(): String {
            return "ActionLoyaltyCompletionCancel"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionLoyaltyCompletionCancel> {
            override fun createFromParcel(parcel: Parcel): ActionLoyaltyCompletionCancel {
                // Must read exactly one int to match the single writeInt above.
                parcel.readInt()
                return ActionLoyaltyCompletionCancel
            }

            override fun newArray(size: Int): Array<ActionLoyaltyCompletionCancel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton carrying no data beyond the marker int.
     */
    object ActionLoyaltyCompletionDetails : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLoyaltyCompletionDetails) return false

            return true
        }

        override fun hashCode(): Int {
            // Constant hash for a type-only equality.
            return 746870868
        }

        override fun toString(): String {
            return "ActionLoyaltyCompletionDetails"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionLoyaltyCompletionDetails> {
            // Reads the marker and hands back the shared instance.
            override fun createFromParcel(parcel: Parcel): ActionLoyaltyCompletionDetails {
                parcel.readInt()
                return ActionLoyaltyCompletionDetails
            }

            override fun newArray(size: Int): Array<ActionLoyaltyCompletionDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton action; its parcel layout is one marker int.
     */
    object ActionLoyaltyCompletionDismiss : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A type check is enough because no other value of this type can exist.
            if (other !is ActionLoyaltyCompletionDismiss) return false

            return true
        }

        override fun hashCode(): Int {
            return 860821660
        }

        override fun toString(): String {
            return "ActionLoyaltyCompletionDismiss"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionLoyaltyCompletionDismiss> {
            // The discarded read keeps the parcel cursor in step with the single write.
            override fun createFromParcel(parcel: Parcel): ActionLoyaltyCompletionDismiss {
                parcel.readInt()
                return ActionLoyaltyCompletionDismiss
            }

            override fun newArray(size: Int): Array<ActionLoyaltyCompletionDismiss?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton with no payload, serialized as one marker int.
     */
    object ActionLoyaltyDetailsScrollToTop : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLoyaltyDetailsScrollToTop) return false

            return true
        }

        override fun hashCode(): Int {
            return -1440903523
        }

        override fun toString(): String {
            // toString returns just the type name since there are no fields to show.
            return "ActionLoyaltyDetailsScrollToTop"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionLoyaltyDetailsScrollToTop> {
            // Returns the same instance every time it is read from a parcel.
            override fun createFromParcel(parcel: Parcel): ActionLoyaltyDetailsScrollToTop {
                parcel.readInt()
                return ActionLoyaltyDetailsScrollToTop
            }

            override fun newArray(size: Int): Array<ActionLoyaltyDetailsScrollToTop?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton using the one-int marker layout.
     */
    object ActionLoyaltyOverviewHelpCenter : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLoyaltyOverviewHelpCenter) return false

            return true
        }

        override fun hashCode(): Int {
            // Fixed hash matching type-only equality.
            return 1955727745
        }

        override fun toString(): String {
            return "ActionLoyaltyOverviewHelpCenter"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionLoyaltyOverviewHelpCenter> {
            // Reads the marker int and ignores its value.
            override fun createFromParcel(parcel: Parcel): ActionLoyaltyOverviewHelpCenter {
                parcel.readInt()
                return ActionLoyaltyOverviewHelpCenter
            }

            override fun newArray(size: Int): Array<ActionLoyaltyOverviewHelpCenter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton action without data.
     */
    object ActionLoyaltyUserRegister : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality by type; there is only one instance.
            if (other !is ActionLoyaltyUserRegister) return false

            return true
        }

        override fun hashCode(): Int {
            return 965722432
        }

        override fun toString(): String {
            return "ActionLoyaltyUserRegister"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionLoyaltyUserRegister> {
            // Consumes one int so the parcel stays aligned for whatever follows.
            override fun createFromParcel(parcel: Parcel): ActionLoyaltyUserRegister {
                parcel.readInt()
                return ActionLoyaltyUserRegister
            }

            override fun newArray(size: Int): Array<ActionLoyaltyUserRegister?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton action paired with the decline action below; each is its own type and never equal
     * to the other.
     */
    object ActionMarketingPermissionAccept : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only instances of this exact type are equal, so the decline action never matches.
            if (other !is ActionMarketingPermissionAccept) return false

            return true
        }

        override fun hashCode(): Int {
            return 1540163401
        }

        override fun toString(): String {
            return "ActionMarketingPermissionAccept"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionMarketingPermissionAccept> {
            // Returns the shared instance after consuming the marker.
            override fun createFromParcel(parcel: Parcel): ActionMarketingPermissionAccept {
                parcel.readInt()
                return ActionMarketingPermissionAccept
            }

            override fun newArray(size: Int): Array<ActionMarketingPermissionAccept?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton action; layout is one marker int.
     */
    object ActionMarketingPermissionDecline : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMarketingPermissionDecline) return false

            return true
        }

        override fun hashCode(): Int {
            return -1074571051
        }

        override fun toString(): String {
            return "ActionMarketingPermissionDecline"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionMarketingPermissionDecline> {
            override fun createFromParcel(parcel: Parcel): ActionMarketingPermissionDecline {
                // The read value is dropped; only the position change matters.
                parcel.readInt()
                return ActionMarketingPermissionDecline
            }

            override fun newArray(size: Int): Array<ActionMarketingPermissionDecline?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton action carrying no destination or other data.
     */
    object ActionNavigate : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Marker int only; nothing about a target is written.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigate) return false

            return true
        }

        override fun hashCode(): Int {
            return 1428102821
        }

        override fun toString(): String {
            return "ActionNavigate"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionNavigate> {
            // Rebuilds as the shared instance after reading the marker.
            override fun createFromParcel(parcel: Parcel): ActionNavigate {
                parcel.readInt()
                return ActionNavigate
            }

            override fun newArray(size: Int): Array<ActionNavigate?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton action with the one-int marker layout.
     */
    object ActionOfferOverviewExpanded : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionOfferOverviewExpanded) return false

            return true
        }

        override fun hashCode(): Int {
            // Constant hash; equality depends on type alone.
            return 1820497690
        }

        override fun toString(): String {
            return "ActionOfferOverviewExpanded"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionOfferOverviewExpanded> {
            // Consumes the marker written by writeToParcel.
            override fun createFromParcel(parcel: Parcel): ActionOfferOverviewExpanded {
                parcel.readInt()
                return ActionOfferOverviewExpanded
            }

            override fun newArray(size: Int): Array<ActionOfferOverviewExpanded?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton action, distinct from ActionOnboardingSkip, which carries a slide index.
     */
    object ActionOnboardingRegister : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionOnboardingRegister) return false

            return true
        }

        override fun hashCode(): Int {
            // Fixed hash consistent with type-only equality.
            return -1250875886
        }

        override fun toString(): String {
            return "ActionOnboardingRegister"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionOnboardingRegister> {
            // Reads the marker and returns the singleton.
            override fun createFromParcel(parcel: Parcel): ActionOnboardingRegister {
                parcel.readInt()
                return ActionOnboardingRegister
            }

            override fun newArray(size: Int): Array<ActionOnboardingRegister?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton with no payload beyond the marker.
     */
    object ActionOpenPrebookingList : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionOpenPrebookingList) return false

            return true
        }

        override fun hashCode(): Int {
            return 840729394
        }

        override fun toString(): String {
            return "ActionOpenPrebookingList"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionOpenPrebookingList> {
            // Reading one int mirrors the single write above.
            override fun createFromParcel(parcel: Parcel): ActionOpenPrebookingList {
                parcel.readInt()
                return ActionOpenPrebookingList
            }

            override fun newArray(size: Int): Array<ActionOpenPrebookingList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton action; as with the others, writeToParcel and its CREATOR must stay in step on the
     * single marker int.
     */
    object ActionOpenScheduling : Action() , Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionOpenScheduling) return false

            return true
        }

        override fun hashCode(): Int {
            // Constant hash; equals checks only the type.
            return -68061774
        }

        override fun toString(): String {
            return "ActionOpenScheduling"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionOpenScheduling> {
            // Consumes the marker and returns the shared instance, so identity is preserved across
            // a parcel round trip.
            override fun createFromParcel(parcel: Parcel): ActionOpenScheduling {
                parcel.readInt()
                return ActionOpenScheduling
            }

            override fun newArray(size: Int): Array<ActionOpenScheduling?> {
                return arrayOfNulls(size)
            }
        }
    }
}
