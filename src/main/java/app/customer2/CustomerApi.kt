/*
 * Declares the customer HTTP endpoints as a Retrofit interface whose requests and responses are
 * protobuf messages. Endpoints either return an RxJava Single or are suspend functions that return
 * the body directly. Each endpoint repeats the same accept and content-type header pair naming the
 * vendor protobuf media type. The companion clientConfig bundles the base URL, the shared headers,
 * this interface's class and a Proto converter for that same media type, so the header strings and
 * the converter's media type have to change together.
 */
package app.customer2

import app.network2.ClientConfig
import io.jallalio.protos.customer.http.v2.ConfirmTermsAndConditionsRequest
import io.jallalio.protos.customer.http.v2.CustomerConsentVersions
import io.jallalio.protos.customer.http.v2.CustomerProfileResponse
import io.jallalio.protos.customer.http.v2.DeleteCustomerProfileResponse
import io.jallalio.protos.customer.http.v2.LoginFlowResponse
import io.jallalio.protos.customer.http.v2.LoginFlowSubmitCodeRequest
import io.jallalio.protos.customer.http.v2.LoginFlowSubmitEmailRequest
import io.jallalio.protos.customer.http.v2.LoginFlowSubmitNameRequest
import io.jallalio.protos.customer.http.v2.MarketingPermissionsResponse
import io.jallalio.protos.customer.http.v2.TermsAndConditionsResponse
import io.jallalio.protos.customer.http.v2.UpdateCustomerProfileRequest
import io.jallalio.protos.customer.http.v2.UpdateCustomerProfileZipCodeRequest
import io.jallalio.protos.customer.http.v2.UpdateCustomerProfileZipCodeResponse
import io.jallalio.protos.customer.http.v2.UpdateMarketingPermissionsRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Paths with a leading slash resolve from the host root, while paths without one resolve against
 * the base URL path. Both kinds land in the same place only because the base URL's path is a bare
 * slash.
 */
interface CustomerApi {

    @Headers(value = ["accept: application/vnd.vendor.v2+x-protobuf", "content-type: application/vnd.vendor.v2+x-protobuf"])
    @PATCH(value = "profile/signup")
    fun signUp(): Single<CustomerProfileResponse>
    @GET(value = "/profile/consentVersions")
    @Headers(value = ["accept: application/vnd.vendor.v2+x-protobuf", "content-type: application/vnd.vendor.v2+x-protobuf"])
    fun getConsentVersions(): Single<CustomerConsentVersions>

    @Headers(
        value = [
            "accept: application/vnd.vendor.v2+x-protobuf",
            "content-type: application/vnd.vendor.v2+x-protobuf"
        ]
    )
    /**
     * A suspend Retrofit call returning Unit discards the response body, and a non-2xx response
     * surfaces as an exception.
     */
    @POST(value = "/login-flow/resend-verification-email")
    suspend fun resendVerificationEmail()

    /**
     * profile/customer is shared by DELETE, GET and PUT, and only the verb selects the operation.
     */
    @DELETE(value = "profile/customer")
    @Headers(value = ["accept: application/vnd.vendor.v2+x-protobuf", "content-type: application/vnd.vendor.v2+x-protobuf"])
    fun deleteProfile(): Single<DeleteCustomerProfileResponse>

    @GET(value = "login-flow")
    @Headers(value = ["accept: application/vnd.vendor.v2+x-protobuf", "content-type: application/vnd.vendor.v2+x-protobuf"])
    fun getLoginFlow(): Single<LoginFlowResponse>
    @GET(value = "profile/customer")
    @Headers(value = ["accept: application/vnd.vendor.v2+x-protobuf", "content-type: application/vnd.vendor.v2+x-protobuf"])
    fun getProfile(): Single<CustomerProfileResponse>

    @Headers(
        value = [
            "accept: application/vnd.vendor.v2+x-protobuf",
            "content-type: application/vnd.vendor.v2+x-protobuf"
        ]
    )
    @POST(value = "/login-flow/submit-name")
    suspend fun submitName(@retrofit2.http.Body request: LoginFlowSubmitNameRequest): LoginFlowResponse

    /**
     * Uses the same PUT path and headers as updateMarketingPermissionsSuspend, and the two differ
     * only in Single versus suspend style. A change to either one belongs in both.
     */
    @PUT(value = "/profile/updateMarketingPermissions")
    @Headers(value = ["accept: application/vnd.vendor.v2+x-protobuf", "content-type: application/vnd.vendor.v2+x-protobuf"])
    fun updateMarketingPermissions(@Body request: UpdateMarketingPermissionsRequest): Single<MarketingPermissionsResponse>

    @PUT(value = "/profile/confirmTermsAndConditions")
    @Headers(value = ["accept: application/vnd.vendor.v2+x-protobuf", "content-type: application/vnd.vendor.v2+x-protobuf"])
    fun confirmTermsAndConditions(@Body request: ConfirmTermsAndConditionsRequest): Single<TermsAndConditionsResponse>

    @Headers(
        value = [
            "accept: application/vnd.vendor.v2+x-protobuf",
            "content-type: application/vnd.vendor.v2+x-protobuf"
        ]
    )
    /**
     * Like submitName and submitCode, this returns a LoginFlowResponse, the same type getLoginFlow
     * yields.
     */
    @POST(value = "/login-flow/submit-email")
    suspend fun submitEmail(@retrofit2.http.Body request: LoginFlowSubmitEmailRequest): LoginFlowResponse

    @PUT(value = "profile/customer/zipCode")
    @Headers(value = ["accept: application/vnd.vendor.v2+x-protobuf", "content-type: application/vnd.vendor.v2+x-protobuf"])
    fun updateZipCode(@Body request: UpdateCustomerProfileZipCodeRequest): Single<UpdateCustomerProfileZipCodeResponse>
    @Headers(value = ["accept: application/vnd.vendor.v2+x-protobuf", "content-type: application/vnd.vendor.v2+x-protobuf"])
    @POST(value = "/login-flow/submit-code")
    suspend fun submitCode(@retrofit2.http.Body request: LoginFlowSubmitCodeRequest): LoginFlowResponse
    @PUT("profile/customer")
    @Headers(value = ["accept: application/vnd.vendor.v2+x-protobuf", "content-type: application/vnd.vendor.v2+x-protobuf"])
    fun updateProfile(@Body request: UpdateCustomerProfileRequest): Single<CustomerProfileResponse>

    @PUT(value = "/profile/updateMarketingPermissions")
    @Headers(value = ["accept: application/vnd.vendor.v2+x-protobuf", "content-type: application/vnd.vendor.v2+x-protobuf"])
    suspend fun updateMarketingPermissionsSuspend(@Body request: UpdateMarketingPermissionsRequest): MarketingPermissionsResponse

    companion object {
        /**
         * The auth header is given its name, authorization, explicitly, while the other three
         * header kinds take no arguments here.
         */
        val clientConfig: ClientConfig<CustomerApi> = ClientConfig(
            "https://api.customer.prd.vendor.example/",
            listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.ExperimentsHeader,
                ClientConfig.Header.AuthHeader("authorization")
            ),
            CustomerApi::class.java,
            ClientConfig.ConverterDataType.Proto("application/vnd.vendor.v2+x-protobuf")
        )
    }
}
