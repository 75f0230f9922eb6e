package greetingprefs

import app.preferences.PrefKey

/** The user preferences of the trip greetings: when the customer was last greeted. */
object GreetingKeys {
    val GREETING_DATE = PrefKey("GREETING_DATE")
}
