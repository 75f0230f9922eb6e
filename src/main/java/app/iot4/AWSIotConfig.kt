package app.iot4

/**
 * Data class that contains the information needed to connect to AWS IoT.
 */
data class AWSIotConfig(
	val endpoint: String,
	val identityId: String,
)
