package endpoint

/** The base URL of one of the marketing SDK's services. */
fun interface BaseUrlProvider {
    fun provideBaseUrl(): String
}
