/*
 * Stateless singleton marker; as a data object, its toString is its name.
 */
package trip.preferences

data object NoticeNotRequired
