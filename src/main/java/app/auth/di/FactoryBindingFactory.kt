/*
 * Dagger module that supplies TokenFetcher.Factory wherever a TokenProviderFactory is injected.
 */
package app.auth.di

import dagger.Module
import dagger.Provides
import waf.TokenFetcher
import waf.TokenProviderFactory

@Module
internal class FactoryBindingFactory {

    @Provides
    fun provideFactory(factoryImpl: TokenFetcher.Factory): TokenProviderFactory = factoryImpl
}
