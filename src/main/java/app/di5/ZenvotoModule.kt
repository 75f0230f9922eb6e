package app.di5

import app.analytics.events.ZenvotoSdk
import app.marketing.ZenvotoMarketingFacade
import di.DiModule

object ZenvotoModule : DiModule {

    /**
     * Wraps the given ZenvotoSdk in a new ZenvotoMarketingFacade on each call.
     */
    @JvmStatic
    fun provideZenvotoHelper(module: ZenvotoHelperModule, zenvotoHelper: ZenvotoSdk): ZenvotoMarketingFacade =
        ZenvotoMarketingFacade(zenvotoHelper)
}
