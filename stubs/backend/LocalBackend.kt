/*
 * Stand-in for the app's backend APIs: a small local HTTP server (JDK HttpServer) that speaks the
 * same Wire protobuf and JSON as the real hosts, keeps what it is sent and computes its answers
 * from it. Not the real backend. Point the app at it with the `neptune.backend.url` setting
 * (NetworkClientFactoryImpl): `LocalBackend().start()` returns that URL and sets it.
 * Each API is one class beside this one that registers its routes with [LocalBackend.route] and
 * keeps its own state; a property below creates it.
 */
package backend

import com.amplifyframework.auth.cognito.CognitoUserPoolHost
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class LocalBackend : AutoCloseable {

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: ByteArray,
        val groups: List<String> = emptyList(),
    ) {
        fun <M : Message<M, *>> decode(adapter: ProtoAdapter<M>): M = adapter.decode(body)
        fun text(): String = body.toString(Charsets.UTF_8)

        /** The customer whom the request's bearer token (an unexpired id token of the user pool) names, or null. */
        val customerId: String? by lazy {
            headers.values.firstNotNullOfOrNull { value ->
                CognitoUserPoolHost.verify(value.removePrefix("Bearer "))
                    ?.takeIf { it.optLong("exp") * 1000 > System.currentTimeMillis() }?.optString("custom:customerId")
            }
        }
    }

    class Response(val code: Int, val body: ByteArray = ByteArray(0), val contentType: String? = null) {
        companion object {
            fun empty(code: Int = 204) = Response(code)
            fun proto(message: Message<*, *>, contentType: String = "application/x-protobuf") =
                Response(200, message.encode(), contentType)
            fun json(text: String, code: Int = 200) = Response(code, text.toByteArray(), "application/json")
            fun notFound() = Response(404)
        }
    }

    private class Route(val method: String, val path: Regex, val handler: (Request) -> Response)

    private val routes = CopyOnWriteArrayList<Route>()

    /**
     * The paths that the app calls without the customer's token. Every other route answers for the
     * signed-in customer and refuses a request without a valid bearer token with 401.
     */
    private val openPaths = Regex("config-android-.*|app-log-forwarder|v3/apps/.*|waf/verify|email-verification")

    private var server: HttpServer? = null

    /** Every request received, in order. */
    val received: MutableList<Request> = CopyOnWriteArrayList()

    val remoteLogging = RemoteLoggingEndpoints(this)
    val stopVote = StopVoteEndpoints(this)
    val tipping = TippingEndpoints(this)
    val customerConsent = CustomerConsentEndpoints(this)
    val coupons = CouponEndpoints(this)
    val priceReductions = PriceReductionEndpoints(this, coupons)
    val packages = PackageEndpoints(this)
    val feedback = FeedbackEndpoints(this)
    val tripHistory = TripHistoryEndpoints(this)
    val booking = BookingEndpoints(this)
    val tripHandling = TripHandlingEndpoints(this, booking)
    val cancellationReasons = CancellationReasonsEndpoints(this)
    val emailVerification = EmailVerificationEndpoints(this)
    val permissions = PermissionsEndpoints(this)
    val billing = BillingEndpoints(this)
    val loyalty = LoyaltyEndpoints(this)
    val paymentAuthorization = PaymentAuthorizationEndpoints(this)
    val paymentMethods = PaymentMethodsEndpoints(this)
    val tripPayment = TripPaymentEndpoints(this)
    val config = ConfigEndpoints(this)
    val serviceAreas = ServiceAreaEndpoints(this)
    val geocoding = GeocodingEndpoints(this)
    val places = PlacesEndpoints(this)
    val zenroVio = ZenroVioEndpoints(this, booking)
    val customerProfile = CustomerProfileEndpoints(this)
    val loginFlow = LoginFlowEndpoints(this)
    val pushTokens = PushTokenEndpoints(this)
    val marketingClient = MarketingClientEndpoints(this)
    val waf = WafEndpoints(this)
    val identityMapping = IdentityMappingEndpoints(this)
    val storedMessages = StoredMessagesEndpoints(this)
    val boarding = BoardingEndpoints(this)
    val directions = DirectionsEndpoints(this)

    /** [path] is a regular expression over the path without its leading slash; its groups go to [Request.groups]. */
    fun route(method: String, path: String, handler: (Request) -> Response) {
        routes.add(Route(method, Regex(path), handler))
    }

    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        val url = "http://127.0.0.1:${http.address.port}/"
        System.setProperty("neptune.backend.url", url)
        System.setProperty("neptune.config.key", config.keyHex)
        System.setProperty("neptune.config.iv", config.ivHex)
        return url
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimStart('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        val body = exchange.requestBody.readBytes()
        val route = routes.firstNotNullOfOrNull { route ->
            route.path.matchEntire(path)?.takeIf { route.method == exchange.requestMethod }?.let { route to it }
        }
        val request = Request(exchange.requestMethod, path, query, headers, body, route?.second?.groupValues?.drop(1).orEmpty())
        received.add(request)
        val response = when {
            route == null -> Response.notFound()
            request.customerId == null && !openPaths.matches(path) -> Response(401)
            else -> route.first.handler(request)
        }
        response.contentType?.let { exchange.responseHeaders.add("Content-Type", it) }
        if (response.body.isEmpty()) {
            exchange.sendResponseHeaders(response.code, -1)
        } else {
            exchange.sendResponseHeaders(response.code, response.body.size.toLong())
            exchange.responseBody.write(response.body)
        }
    }

    override fun close() {
        server?.stop(0)
        server = null
        System.clearProperty("neptune.backend.url")
        System.clearProperty("neptune.config.key")
        System.clearProperty("neptune.config.iv")
    }
}
