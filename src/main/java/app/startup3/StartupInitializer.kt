package app.startup3

import app.location.CurrentLocationCollector
import oe.d_2
import qj0.a_2
import app.reflect2.z_2

class StartupInitializer : a_2 {

    companion object {
        @JvmStatic
        fun provide(collector: CurrentLocationCollector): d_2 {
            return d_2.d.also { z_2.a(it) }
        }
    }
}
