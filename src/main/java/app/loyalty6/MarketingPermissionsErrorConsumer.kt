package app.loyalty6

class MarketingPermissionsErrorConsumer : ui0.e_2<Throwable> {
    override fun accept(value: Throwable) {
        // Logs the throwable with a message; it is not rethrown or passed on.
        ol0.a_2.a.e(value, "Failed to update marketing permissions")
    }
}
