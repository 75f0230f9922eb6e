package app.di5

import app.analytics.events.ZenvotoSdk
import app.marketing.ZenvotoMarketingFacade
import qj0.a_2

object ZenvotoModule : a_2 {

    /**
     * Wraps the given ZenvotoSdk in a new ZenvotoMarketingFacade on each call.
     */
    @JvmStatic
    fun provideZenvotoHelper(module: ZenvotoHelperModule, zenvotoHelper: ZenvotoSdk): ZenvotoMarketingFacade =
        ZenvotoMarketingFacade(zenvotoHelper)
}
