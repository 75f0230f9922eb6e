package app.util2

/** The application-wide scope, to which the navigation module contributes (Anvil `@ContributesTo`). */
abstract class AppScope private constructor()
