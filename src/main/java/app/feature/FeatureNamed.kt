/*
 * Contract for any type that exposes a read-only featureName string.
 */
package app.feature

public interface FeatureNamed {
    public val featureName: String
}
