/*
 * Running this MapItem executes the analytics enabled action or disabled action, chosen by the
 * constructor flag.
 */
package app.action

import analytics.AnalyticsFacade

class ModeSwitchAction(private val enabled: Boolean) : MapItem {

    override fun run() {
        when (enabled) {
            true -> AnalyticsFacade.getInstance().enabledAction()
            false -> AnalyticsFacade.getInstance().disabledAction()
        }.execute()
    }
}
