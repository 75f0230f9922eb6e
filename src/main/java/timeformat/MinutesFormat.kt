package timeformat

/** A whole number of minutes as the debug screens show it, e.g. "5 min". */
fun Long.formatMinutes(): String = "$this min"
