/*
 * Builds DefaultCustomerProfileStore from typed preferences and an address mapper, the same mapper
 * type PreferencesModule passes to the prefill store.
 */
package app.injection.modules

import app.preferences.TypedPreferences
import customer.DefaultCustomerProfileStore
import mapping.AddressMapper
import di.DiModule

class UserPreferencesModule : DiModule {

    companion object {

        @JvmStatic
        fun provideUserPreferencesStorage(
            module: CustomerModule,
            userPreferences: TypedPreferences,
            mapper: AddressMapper
        ): DefaultCustomerProfileStore =
            DefaultCustomerProfileStore(userPreferences, mapper)
    }
}
