/*
 * Wraps a phone number string in its own distinct type.
 */
package io.jallalio.neptune.shared.customer.phone.number.model

data class ValidPhoneNumber(val phoneNumber: String)
