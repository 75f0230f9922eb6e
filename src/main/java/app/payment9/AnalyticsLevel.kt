/*
 * Analytics levels, stored by constant name in AnalyticsConfiguration parcels.
 */
package app.payment9

enum class AnalyticsLevel {
    ALL,
    NONE
}
