/*
 * Three-way state of a feature: not supported, enabled or disabled.
 */
package smartcard

enum class FeatureState {
    Unsupported,
    Enabled,
    Disabled,
}
