/*
 * Describes an item by a title and subtitle, together with a CheckSessionResult exposed as
 * delegate.
 */
package app.source

import session.CheckSessionResult

interface ItemSource {
    val title: String
    val subtitle: String
    val delegate: CheckSessionResult
}
