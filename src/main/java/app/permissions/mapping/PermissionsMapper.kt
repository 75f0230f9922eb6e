/*
 * Converts a permissions response into a successful feature allowlist result, copying each
 * feature's id, name and description.
 */
package app.permissions.mapping

import io.jallalio.protos.customer.featureallowlisting.customer.v1.GetPermissionsResult
import app.features.Feature
import app.features.FeatureAllowlistResult

internal fun GetPermissionsResult.toPermissionsResult() = FeatureAllowlistResult.Success(
    features = features.map { feature -> Feature(id = feature.id, name = feature.name, description = feature.description) }
)
