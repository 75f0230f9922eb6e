/*
 * Local backend stand-in (see LocalBackend): the customer profile part of `app/customer2/CustomerApi`
 * (proto `customer/http/v2`). `GET profile/customer` answers the held profile (404 when there is none
 * or it was deleted); `PUT profile/customer` keeps the names, e-mail and accessibility settings sent
 * (id, phone number and verification state stay the backend's; blank names are refused with 422) and
 * a changed e-mail is unverified again; `PUT profile/customer/zipCode` keeps the postal code;
 * `DELETE profile/customer` deletes the profile unless [inActiveTrip] (`CODE_IN_ACTIVE_TRIP`);
 * `POST login-flow/resend-verification-email` counts a verification e-mail for the held address;
 * `PATCH profile/signup` (the sign-up's end) marks the held profile signed up and answers it.
 */
package backend

import io.jallalio.protos.customer.http.v2.CustomerProfile
import io.jallalio.protos.customer.http.v2.CustomerProfileResponse
import io.jallalio.protos.customer.http.v2.DeleteCustomerProfileError
import io.jallalio.protos.customer.http.v2.DeleteCustomerProfileResponse
import io.jallalio.protos.customer.http.v2.UpdateCustomerProfileRequest
import io.jallalio.protos.customer.http.v2.UpdateCustomerProfileZipCodeRequest
import io.jallalio.protos.customer.http.v2.UpdateCustomerProfileZipCodeResponse
import java.util.concurrent.CopyOnWriteArrayList

class CustomerProfileEndpoints(backend: LocalBackend) {

    @Volatile var profile: CustomerProfile? = null
    @Volatile var zipCode: String? = null
    @Volatile var inActiveTrip = false
    /** Whether the app reported the sign-up's end (`PATCH profile/signup`). */
    @Volatile var signedUp = false
    /** The addresses a verification e-mail was sent to, in order. */
    val verificationEmails: MutableList<String> = CopyOnWriteArrayList()

    init {
        backend.route("GET", "profile/customer") {
            profile?.let { LocalBackend.Response.proto(CustomerProfileResponse(customerProfile = it), CONTENT_TYPE) }
                ?: LocalBackend.Response.notFound()
        }
        backend.route("PUT", "profile/customer") { request ->
            val held = profile
            val sent = request.decode(UpdateCustomerProfileRequest.ADAPTER).customerProfile
            when {
                held == null -> LocalBackend.Response.notFound()
                sent == null || sent.firstName.isBlank() || sent.lastName.isBlank() -> LocalBackend.Response(422)
                else -> {
                    val updated = held.copy(
                        firstName = sent.firstName.trim(),
                        lastName = sent.lastName.trim(),
                        email = sent.email,
                        emailVerified = held.emailVerified && sent.email == held.email,
                        visualImpairment = sent.visualImpairment,
                        extendedWalkingTime = sent.extendedWalkingTime,
                        wheelchairAccess = sent.wheelchairAccess,
                        brivaTorActive = sent.brivaTorActive,
                    )
                    profile = updated
                    LocalBackend.Response.proto(CustomerProfileResponse(customerProfile = updated), CONTENT_TYPE)
                }
            }
        }
        backend.route("PUT", "profile/customer/zipCode") { request ->
            val sent = request.decode(UpdateCustomerProfileZipCodeRequest.ADAPTER).zipCode
            zipCode = sent
            LocalBackend.Response.proto(UpdateCustomerProfileZipCodeResponse(zipCode = sent), CONTENT_TYPE)
        }
        backend.route("DELETE", "profile/customer") {
            when {
                profile == null -> LocalBackend.Response.notFound()
                inActiveTrip -> LocalBackend.Response(
                    409, DeleteCustomerProfileError(code = DeleteCustomerProfileError.Code.CODE_IN_ACTIVE_TRIP).encode(), CONTENT_TYPE,
                )
                else -> {
                    profile = null
                    LocalBackend.Response.proto(DeleteCustomerProfileResponse(), CONTENT_TYPE)
                }
            }
        }
        backend.route("PATCH", "profile/signup") {
            profile?.let {
                signedUp = true
                LocalBackend.Response.proto(CustomerProfileResponse(customerProfile = it), CONTENT_TYPE)
            } ?: LocalBackend.Response.notFound()
        }
        backend.route("POST", "login-flow/resend-verification-email") {
            val address = profile?.email
            if (address.isNullOrEmpty()) {
                LocalBackend.Response.notFound()
            } else {
                verificationEmails.add(address)
                LocalBackend.Response.empty()
            }
        }
    }

    private companion object {
        const val CONTENT_TYPE = "application/vnd.vendor.v2+x-protobuf"
    }
}
