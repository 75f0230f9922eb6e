/*
 * Declares Marker, an empty class with no members.
 */
package app.marker

class Marker
