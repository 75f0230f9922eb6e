/*
 * Holds a customer's name, contact details, verification flags and accessibility settings as one
 * immutable value; only locale and severelyDisabledState may be null.
 */
package io.jallalio.neptune.feature.customer.client.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code for every constructor property, so the profile can
 * travel in a Bundle or Intent.
 */
@Parcelize
data class ClientCustomerProfile(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val email: String,
    val locale: String?,
    val isPhoneNumberVerified: Boolean,
    val isEmailVerified: Boolean,
    val hasVisualImpairment: Boolean,
    val extendedWalkingTime: Boolean,
    val wheelchairAccess: Boolean,
    val severelyDisabledState: SeverelyDisabledState?,
    val brivaTorActive: Boolean
) : Parcelable
