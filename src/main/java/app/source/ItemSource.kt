package app.source

import app.session.CheckSessionResult

/**
 * Sealed, so a when over its implementations needs no else branch.
 */
sealed interface ItemSource {
    val title: String
    val subtitle: String?
    val delegate: CheckSessionResult
}
