/*
 * Holds a phone number and password; toString prints asterisks instead of the password.
 */
package io.jallalio.neptune.feature.authentication.model

data class UserData(val phoneNumber: String, val password: String) {
    override fun toString(): String {
        return "UserData(phoneNumber=$phoneNumber, password=******)"
    }
}
