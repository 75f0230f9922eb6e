/*
 * Builds the JSON objects for a Google Pay card payment method and reads the token back out of
 * returned payment data. buildCardPaymentMethod creates the base CARD object with both auth
 * methods and the configured networks, in list order. buildTokenizedPaymentMethod then adds a
 * payment-gateway tokenization specification on top of that object.
 */
package googlepay

import org.json.JSONArray
import org.json.JSONObject

class GooglePayRequestBuilder(
    private val allowedCardNetworks: List<String>
) {

    companion object {
        @JvmStatic
        fun extractToken(paymentData: String) = JSONObject(paymentData).run {
            return@run getJSONObject("paymentMethodData").run {
                return@run getJSONObject("tokenizationData").getString("token")
            }
        }
    }

    fun buildTokenizedPaymentMethod(gatewayMerchantId: String) =
        buildCardPaymentMethod().apply {
            put("tokenizationSpecification", JSONObject().apply {
                put("type", "PAYMENT_GATEWAY")
                put("parameters", JSONObject().apply {
                    put("gateway", "adyen")
                    put("gatewayMerchantId", gatewayMerchantId)
                })
            })
        }

    fun buildCardPaymentMethod() =
        JSONObject().apply {
            put("type", "CARD")
            put("parameters", JSONObject().apply {
                put("allowedAuthMethods", JSONArray().apply {
                    put("PAN_ONLY")
                    put("CRYPTOGRAM_3DS")
                })
                put("allowedCardNetworks", JSONArray().apply {
                    allowedCardNetworks.forEach {
                        put(it)
                    }
                })
            })
        }
}
