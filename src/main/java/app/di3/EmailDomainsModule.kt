/*
 * Binds EmailDomainRepository as the EmailDomainRequest implementation and supplies
 * MessagingHolder instances within the AuthDiModule graph via Anvil.
 */
package app.di3

import app.auth.di.AuthDiModule
import app.emaildomains.EmailDomainRepository
import app.emaildomains.EmailDomainRequest
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import firebase.MessagingHolder

@Module
@ContributesTo(AuthDiModule::class)
class EmailDomainsModule {

    /**
     * Requesting EmailDomainRequest yields the injected repository itself.
     */
    @Provides
    fun provideCommonEmailDomainsClient(
        commonEmailDomainsClient: EmailDomainRepository,
    ): EmailDomainRequest = commonEmailDomainsClient

    @Provides
    fun provideMessagingHolder(): MessagingHolder = MessagingHolder()

}
