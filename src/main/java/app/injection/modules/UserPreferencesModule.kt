package app.injection.modules

import app.preferences.TypedPreferences
import customer.DefaultCustomerProfileStore
import sc.t_2

class UserPreferencesModule : qj0.a_2 {

    companion object {

        /**
         * Profile storage is built on the typed user preferences and the given mapper.
         */
        @JvmStatic
        fun provideUserPreferencesStorage(
            module: CustomerModule,
            userPreferences: TypedPreferences,
            mapper: t_2
        ): DefaultCustomerProfileStore =
            DefaultCustomerProfileStore(userPreferences, mapper)
    }
}
