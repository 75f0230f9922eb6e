/*
 * Sends a fingerprint request to the v1/submitThreeDS2Fingerprint path and returns the decoded
 * SubmitFingerprintResponse. Each call of the instance passes the holder's client, the request and
 * both serializers to c_2.a.
 */
package fingerprint

import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintRequest
import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintResponse
import e7.c_2

class SubmitFingerprintCoroutine(
    private val holder: FingerprintService,
    private val token: String,
    private val request: SubmitFingerprintRequest,
) {
    suspend operator fun invoke(): SubmitFingerprintResponse {
        // The token goes in a header named token rather than in the request body.
        val headers = mapOf("token" to token)
        return c_2.a(
                holder.client,
                "v1/submitThreeDS2Fingerprint",
                request,
                SubmitFingerprintRequest.SERIALIZER,
                SubmitFingerprintResponse.SERIALIZER,
                headers
            )
    }
}
