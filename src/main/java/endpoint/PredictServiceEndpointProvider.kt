package endpoint

/** The prediction service's URL prefix; requests whose URL starts with it go to that service. */
fun interface PredictServiceEndpointProvider {
    fun endpointPrefix(): String
}
