package app.di3

import app.auth.di.AuthDiModule
import app.emaildomains.EmailDomainRepository
import app.emaildomains.Operation
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import firebase.MessagingHolder

/**
 * Contributed to AuthDiModule rather than AppScope, so these bindings are only visible in that
 * graph.
 */
@Module
@ContributesTo(AuthDiModule::class)
class EmailDomainsModule {

    @Provides
    fun provideCommonEmailDomainsClient(
        commonEmailDomainsClient: EmailDomainRepository,
    ): Operation = commonEmailDomainsClient

    @Provides
    fun provideMessagingHolder(): MessagingHolder = MessagingHolder()

}
