/*
 * The DI module's provider passes d_2.d to z_2.a and then returns it.
 */
package app.startup3

import app.location.CurrentLocationCollector
import oe.d_2
import di.DiModule
import app.reflect2.z_2

class StartupInitializer : DiModule {

    companion object {
        @JvmStatic
        fun provide(collector: CurrentLocationCollector): d_2 {
            return d_2.d.also { z_2.a(it) }
        }
    }
}
