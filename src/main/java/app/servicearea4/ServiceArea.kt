/*
 * Closed set of service-area states: None, OutOfServiceArea, or one of three ServiceAreaException
 * objects, so when expressions over it can be exhaustive.
 */
package app.servicearea4

/// Deals with Service Area
sealed class ServiceArea {

    sealed class ServiceAreaException : ServiceArea() {
        data object Airport : ServiceAreaException()
        data object MehrTheater : ServiceAreaException()
        data object EmailVerification : ServiceAreaException()
    }

    data object None : ServiceArea()
    data object OutOfServiceArea : ServiceArea()
}
