/*
 * Contract for loading the current feature allowlist result asynchronously.
 */
package customer.permissions

import app.features.FeatureAllowlistResult

interface PermissionsRepository {
    suspend fun getPermissions(): FeatureAllowlistResult
}
