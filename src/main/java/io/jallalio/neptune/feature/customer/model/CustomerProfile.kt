/*
 * Parcelable customer record in which only email is required; firstName, lastName and phoneNumber
 * stay mutable, and every Boolean flag defaults to false.
 */
package io.jallalio.neptune.feature.customer.model

import android.os.Parcelable
import io.jallalio.neptune.feature.customer.client.model.SeverelyDisabledState
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerProfile(
    var firstName: String? = null,
    var lastName: String? = null,
    var phoneNumber: String? = null,
    val email: String,
    val locale: String? = null,
    val isBlockedByWhitelisting: Boolean = false,
    val isPhoneNumberVerified: Boolean = false,
    val isEmailVerified: Boolean = false,
    val hasVisualImpairment: Boolean = false,
    val extendedWalkingTime: Boolean = false,
    val wheelchairAccess: Boolean = false,
    val severelyDisabledState: SeverelyDisabledState? = null,
    val brivaTorActive: Boolean = false,
) : Parcelable
