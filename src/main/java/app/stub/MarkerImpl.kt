/*
 * Declares a Stub implementation whose Int constructor argument is not kept as a property.
 */
package app.stub

class MarkerImpl(value: Int) : Stub
