/*
 * Enumerates seven fixed login action values, from Invalid through DoneWithCustomerUpdate.
 */
package io.jallalio.neptune.feature.customer.client.model

enum class LoginAction {
    Invalid,
    Done,
    EnterEmail,
    EnterName,
    EnterCode,
    EnterCodePhoneChange,
    DoneWithCustomerUpdate,
}
