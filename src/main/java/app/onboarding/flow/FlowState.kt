package app.onboarding.flow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Steps of the app flow.
 */
sealed class FlowState(): Parcelable {

    sealed class AuthenticationStep: FlowState() {

        /**
         * Hand-written Parcelable for a singleton step; the data objects below follow the same
         * pattern.
         */
        data object Welcome : AuthenticationStep(), Parcelable {
            /**
             * The payload holds no file descriptors, hence 0.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes a one-int payload of 1. The step type is carried by the class name that
             * writeParcelable records ahead of it, so every step can share the same value.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Welcome>{
                // Returns the singleton rather than a new instance, so identity and when-matching
                // survive a round trip. readInt consumes exactly the int writeToParcel wrote,
                // keeping the parcel position in step.
                override fun createFromParcel(parcel: Parcel): Welcome =
                    Welcome.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<Welcome?> =
                    arrayOfNulls(size)
            }

        }

        @Parcelize
        data class AuthenticationEmailVerification(val verificationCode: String?): AuthenticationStep(), Parcelable

        data object AuthenticationUserData : AuthenticationStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Whatever is written here must be read back by createFromParcel below, or later reads
             * from the same parcel shift.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<AuthenticationUserData>{
                override fun createFromParcel(parcel: Parcel): AuthenticationUserData =
                    AuthenticationUserData.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<AuthenticationUserData?> =
                    arrayOfNulls(size)
            }
        }

        data object Permissions : AuthenticationStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Permissions>{
                override fun createFromParcel(parcel: Parcel): Permissions =
                    Permissions.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<Permissions?> =
                    arrayOfNulls(size)
            }
        }
    }

    sealed class SignUpStep: FlowState() {

        /**
         * Distinct from AuthenticationStep.Welcome; the parcel tells the two apart by class name,
         * not by payload.
         */
        data object Welcome : SignUpStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Welcome>{
                override fun createFromParcel(parcel: Parcel): Welcome =
                    Welcome.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<Welcome?> =
                    arrayOfNulls(size)
            }
        }

        data object EnterEmail : SignUpStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<EnterEmail>{
                override fun createFromParcel(parcel: Parcel): EnterEmail =
                    EnterEmail.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<EnterEmail?> =
                    arrayOfNulls(size)
            }
        }

        @Parcelize
        data class EmailVerification(val verificationCode: String?): SignUpStep(), Parcelable

        data object EnterName : SignUpStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<EnterName>{
                override fun createFromParcel(parcel: Parcel): EnterName =
                    EnterName.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<EnterName?> =
                    arrayOfNulls(size)
            }
        }

        data object PermissionRequest : SignUpStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<PermissionRequest>{
                override fun createFromParcel(parcel: Parcel): PermissionRequest =
                    PermissionRequest.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<PermissionRequest?> =
                    arrayOfNulls(size)
            }
        }

        data object PhoneVerification : SignUpStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<PhoneVerification>{
                override fun createFromParcel(parcel: Parcel): PhoneVerification =
                    PhoneVerification.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<PhoneVerification?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * A direct FlowState, not a step of either sealed group; it uses the same singleton round trip
     * as the steps.
     */
    data object MainApp : FlowState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MainApp>{
            override fun createFromParcel(parcel: Parcel): MainApp =
                MainApp.apply { parcel.readInt() }

            override fun newArray(size: Int): Array<MainApp?> =
                arrayOfNulls(size)
        }
    }
}
