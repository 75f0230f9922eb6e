/*
 * Merges the context, lifecycle and shared-result providers into one interface type.
 */
package app.services

import app.provider.ContextProvider
import app.provider.LifecycleProvider
import shared.provider.SharedResultProvider

interface ServiceBundle :
    ContextProvider,
    LifecycleProvider,
    SharedResultProvider
