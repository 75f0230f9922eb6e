package app.customer

/**
 * Only logs that an update is starting; the argument is ignored. Share it through instance.
 */
class MarketingUpdateLogger : ui0.e_2<ti0.c_2> {
    override fun accept(t: ti0.c_2) {
        ol0.a_2.a.n("Updating marketing permissions on backend")
    }

    companion object {
        val instance = MarketingUpdateLogger()
    }
}
