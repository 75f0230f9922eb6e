/*
 * Converts customer-service protobuf messages into client model types, and converts one client
 * request back into protobuf. Each mapper is an internal extension function that copies fields
 * across and maps enums one constant to one constant. Absent or empty values are filled with fixed
 * defaults: a null visual-impairment flag becomes false, an empty version becomes "0", a blank
 * email becomes null, and a missing marketing-request date becomes Date(0).
 */
package app.customer.mapping

import app.compose.runtime.DateConverter
import io.jallalio.neptune.feature.customer.client.model.ClientCustomerProfile
import io.jallalio.neptune.feature.customer.client.model.LoginAction
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult
import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.SeverelyDisabledState
import io.jallalio.neptune.feature.customer.client.model.SeverelyDisabledState.Eligibility
import io.jallalio.neptune.feature.customer.client.model.TermsAndConditions
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsRequest as ClientUpdateMarketingPermissionsRequest
import io.jallalio.protos.customer.http.v2.CustomerProfile
import io.jallalio.protos.customer.http.v2.LoginFlowResponse
import io.jallalio.protos.customer.http.v2.MarketingPermissions as ProtoMarketingPermissions
import io.jallalio.protos.customer.http.v2.TermsAndConditions as ProtoTermsAndConditions
import io.jallalio.protos.customer.http.v2.UpdateMarketingPermissionsRequest
import java.util.Date

/**
 * Fields are copied one to one with two exceptions. A null visualImpairment becomes false, and a
 * null severelyDisabled gives a null severelyDisabledState.
 */
@Suppress("LongMethod")
internal fun CustomerProfile.toClientCustomerProfile() =
    ClientCustomerProfile(
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber,
        email = email,
        locale = locale,
        isPhoneNumberVerified = phoneVerified,
        isEmailVerified = emailVerified,
        hasVisualImpairment = visualImpairment ?: false,
        extendedWalkingTime = extendedWalkingTime,
        wheelchairAccess = this.wheelchairAccess,
        severelyDisabledState = severelyDisabled?.let { severelyDisabledState ->
            val eligibility = when (severelyDisabledState.eligibility) {
                // Every proto eligibility value, including INVALID, has its own client
                // counterpart, so no value is dropped or merged.
                CustomerProfile.SeverelyDisabled.Eligibility.ELIGIBILITY_INVALID -> Eligibility.Invalid
                CustomerProfile.SeverelyDisabled.Eligibility.ELIGIBILITY_CUSTOMER -> Eligibility.Customer
                CustomerProfile.SeverelyDisabled.Eligibility.ELIGIBILITY_CUSTOMER_PLUS_CARETAKER -> Eligibility.CustomerPlusCaretaker
                CustomerProfile.SeverelyDisabled.Eligibility.ELIGIBILITY_CARETAKER -> Eligibility.Caretaker
            }

            // validUntil is passed through unchanged, and only the eligibility enum is translated.
            SeverelyDisabledState(
                validUntil = severelyDisabledState.validUntil,
                eligibility = eligibility
            )
        },
        brivaTorActive = brivaTorActive
    )

/**
 * Always returns Success. Each proto action maps to exactly one LoginAction, and INVALID is kept
 * as LoginAction.Invalid rather than treated as a failure.
 */
internal fun LoginFlowResponse.toLoginFlowResult(): LoginFlowResult.Success {
    val loginAction = when (action) {
        LoginFlowResponse.Action.INVALID -> LoginAction.Invalid
        LoginFlowResponse.Action.DONE -> LoginAction.Done
        LoginFlowResponse.Action.ENTER_EMAIL -> LoginAction.EnterEmail
        LoginFlowResponse.Action.ENTER_NAME -> LoginAction.EnterName
        LoginFlowResponse.Action.ENTER_CODE -> LoginAction.EnterCode
        LoginFlowResponse.Action.ENTER_CODE_PHONE_CHANGE -> LoginAction.EnterCodePhoneChange
        LoginFlowResponse.Action.DONE_WITH_CUSTOMER_UPDATED -> LoginAction.DoneWithCustomerUpdate
    }
    // The session is copied as is. An email that is blank, for example "" or "  ", becomes null,
    // so callers only need to check for null.
    return LoginFlowResult.Success(
        action = loginAction,
        session = this.session,
        email = this.email.ifBlank { null }
    )
}

/**
 * An empty version becomes "0". A null lastModifiedDate stays null, but a null
 * lastRequestForMarketingPermissionDate becomes Date(0), the epoch, so the client field is always
 * set.
 */
internal fun ProtoMarketingPermissions.toMarketingPermissions(): MarketingPermissions =
    MarketingPermissions(
        email = email,
        pushNotification = pushNotification,
        textMessage = textMessage,
        advertisement = advertisement,
        acceptedVersion = version.ifEmpty { "0" },
        lastModifiedDate = lastModifiedDate?.let { DateConverter.toDate(it) },
        lastRequestForMarketingPermissionDate = lastRequestForMarketingPermissionDate?.let {
            DateConverter.toDate(it)
        } ?: Date(0)
    )

/**
 * As with marketing permissions, an empty version becomes "0", while a missing confirmationDate
 * stays null.
 */
internal fun ProtoTermsAndConditions.toTermsAndConditions(): TermsAndConditions =
    TermsAndConditions(
        version = version.ifEmpty { "0" },
        confirmationDate = confirmationDate?.let { DateConverter.toDate(it) }
    )

/**
 * The arguments are positional, so their order must match the proto constructor's parameters. The
 * request date is converted with toInstant.
 */
internal fun ClientUpdateMarketingPermissionsRequest.toProtoUpdateRequest(): UpdateMarketingPermissionsRequest =
    UpdateMarketingPermissionsRequest(
        isEmail,
        isPushNotification,
        isTextMessage,
        isAdvertisement,
        version,
        lastRequestForMarketingPermissionDate.toInstant()
    )
