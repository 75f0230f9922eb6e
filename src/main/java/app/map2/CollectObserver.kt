package app.map2

/** Wraps [block] as a suspending function that hands each value on to it. */
fun <T> collectObserver(block: (T) -> Unit): suspend (T) -> Unit = { value -> block(value) }
