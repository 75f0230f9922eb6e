/*
 * Dagger module that answers requests for WafTokenAcquirer with the WafTokenAcquirerImpl that
 * Dagger constructs.
 */
package app.auth.di

import auth.flow2.WafTokenAcquirer
import auth.flow2.WafTokenAcquirerImpl
import dagger.Module
import dagger.Provides

@Module
internal class WafTokenBindingFactory {

    @Provides
    fun provideWafTokenRepository(wafTokenRepositoryImpl: WafTokenAcquirerImpl): WafTokenAcquirer =
        wafTokenRepositoryImpl
}
