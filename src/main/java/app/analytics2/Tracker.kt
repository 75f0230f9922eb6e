/*
 * Declares a Tracker type that extends analytics.Tracker and adds no members.
 */
package app.analytics2

interface Tracker : analytics.Tracker
