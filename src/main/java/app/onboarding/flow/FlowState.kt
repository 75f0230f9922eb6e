/*
 * Defines a closed set of navigation steps that can be written to an Android Parcel and restored
 * from one. The steps fall into two nested sealed groups, AuthenticationStep and SignUpStep, plus
 * the top-level MainAppStep. Each step without data is a singleton with a hand-written Parcelable
 * implementation: it writes one placeholder int, and reading it back returns that same object. The
 * two steps that carry a verification code are data classes whose parcel code @Parcelize
 * generates.
 */
package app.onboarding.flow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Steps of the app flow.
 */
sealed class FlowState(): Parcelable {

    /**
     * Sealed, so a when over AuthenticationStep can be exhaustive without an else branch, and
     * adding a step forces such whens to handle it.
     */
    sealed class AuthenticationStep: FlowState() {

        /**
         * Its parcel form is a single int, and unparceling yields this same instance rather than a
         * copy, so identity and equality checks still hold after a restore.
         */
        data object AuthenticationWelcomeStep : AuthenticationStep(), Parcelable {
            /**
             * Returns 0 because the parcel holds no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the placeholder 1, and createFromParcel must read exactly one int back so the
             * parcel position stays aligned for whatever follows. Any change to what is written
             * here needs the matching change in CREATOR.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<AuthenticationWelcomeStep>{
                // Consumes the placeholder int and ignores its value; apply returns the existing
                // singleton, so no new instance is created.
                override fun createFromParcel(parcel: Parcel): AuthenticationWelcomeStep =
                    AuthenticationWelcomeStep.apply { parcel.readInt() }

                // Used when an array of this step is read from a parcel; its entries start as
                // null.
                override fun newArray(size: Int): Array<AuthenticationWelcomeStep?> =
                    arrayOfNulls(size)
            }

        }

        @Parcelize
        data class AuthenticationEmailVerificationStep(val verificationCode: String?): AuthenticationStep(), Parcelable

        /**
         * Uses the same single-int parcel scheme as AuthenticationWelcomeStep and is restored as
         * the same singleton.
         */
        data object AuthenticationUserDataStep : AuthenticationStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<AuthenticationUserDataStep>{
                override fun createFromParcel(parcel: Parcel): AuthenticationUserDataStep =
                    AuthenticationUserDataStep.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<AuthenticationUserDataStep?> =
                    arrayOfNulls(size)
            }
        }

        /**
         * Uses the same single-int parcel scheme as the other singleton steps; CREATOR reads the
         * int back and returns this object.
         */
        data object AuthenticationPermissionsStep : AuthenticationStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<AuthenticationPermissionsStep>{
                override fun createFromParcel(parcel: Parcel): AuthenticationPermissionsStep =
                    AuthenticationPermissionsStep.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<AuthenticationPermissionsStep?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * These are separate classes from their AuthenticationStep counterparts, so
     * EmailVerificationStep never equals AuthenticationEmailVerificationStep, even when both hold
     * the same code.
     */
    sealed class SignUpStep: FlowState() {

        /**
         * Distinct from AuthenticationStep.AuthenticationWelcomeStep; the parcel tells the two apart by class name,
         * not by payload.
         */
        data object WelcomeStep : SignUpStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the same placeholder value as every other singleton step here.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<WelcomeStep>{
                // Reads the placeholder back and returns the WelcomeStep singleton.
                override fun createFromParcel(parcel: Parcel): WelcomeStep =
                    WelcomeStep.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<WelcomeStep?> =
                    arrayOfNulls(size)
            }
        }

        /**
         * Singleton step with the same write-one-int, read-one-int parcel pairing.
         */
        data object EnterEmailStep : SignUpStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<EnterEmailStep>{
                override fun createFromParcel(parcel: Parcel): EnterEmailStep =
                    EnterEmailStep.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<EnterEmailStep?> =
                    arrayOfNulls(size)
            }
        }

        @Parcelize
        data class EmailVerificationStep(val verificationCode: String?): SignUpStep(), Parcelable

        /**
         * Singleton step; it must keep its write and read in step like the others.
         */
        data object EnterNameStep : SignUpStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<EnterNameStep>{
                override fun createFromParcel(parcel: Parcel): EnterNameStep =
                    EnterNameStep.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<EnterNameStep?> =
                    arrayOfNulls(size)
            }
        }

        /**
         * Singleton step using the same placeholder parcel scheme.
         */
        data object PermissionRequestStep : SignUpStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<PermissionRequestStep>{
                override fun createFromParcel(parcel: Parcel): PermissionRequestStep =
                    PermissionRequestStep.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<PermissionRequestStep?> =
                    arrayOfNulls(size)
            }
        }

        /**
         * Singleton step using the same placeholder parcel scheme; CREATOR returns this object.
         */
        data object PhoneVerificationStep : SignUpStep(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<PhoneVerificationStep>{
                override fun createFromParcel(parcel: Parcel): PhoneVerificationStep =
                    PhoneVerificationStep.apply { parcel.readInt() }

                override fun newArray(size: Int): Array<PhoneVerificationStep?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Top-level step outside both groups, reached as FlowState.MainAppStep and parceled like the
     * other singletons.
     */
    data object MainAppStep : FlowState(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MainAppStep>{
            // Returns the singleton after consuming the placeholder, so a MainAppStep restored
            // from a parcel is identical to MainAppStep.
            override fun createFromParcel(parcel: Parcel): MainAppStep =
                MainAppStep.apply { parcel.readInt() }

            override fun newArray(size: Int): Array<MainAppStep?> =
                arrayOfNulls(size)
        }
    }
}
