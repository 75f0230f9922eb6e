// Stand-in for the crash reporter's entry point (a crash-reporting service's client, not served):
// the CoreApp's reporter component, over its core.
package crashreport

import appcore.CoreApp
import crashcore.ReporterCore

class CrashReporter(app: CoreApp) {
    val core = ReporterCore(app)
}
