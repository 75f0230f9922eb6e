/*
 * Holds a phone number awaiting verification and when its code expires.
 */
package io.jallalio.neptune.feature.customer.model

import java.util.Date

data class PendingPhoneNumberVerification(val phoneNumber: String, val codeValidUntil: Date)
