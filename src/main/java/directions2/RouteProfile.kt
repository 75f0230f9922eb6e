/*
 * Travel profiles that a directions request can use: on foot or by wheelchair.
 */
package directions2

enum class RouteProfile {
    ProfileFoot,
    ProfileWheelchair
}
