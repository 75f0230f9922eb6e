package app.auth.phoneverification

/**
 * The body is empty, so calling it leaves the receiver unchanged.
 */
val ClearSemanticsLambda: w1.c0_2.() -> Unit = {}
