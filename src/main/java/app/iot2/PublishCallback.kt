package app.iot2

import result.SimpleResult

/**
 * Receives whether a publish was delivered.
 */
typealias PublishCallback = (SimpleResult) -> Unit
