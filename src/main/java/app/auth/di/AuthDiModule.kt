package app.auth.di

/** The sign-in flow's scope, to which the auth flow and e-mail domain modules contribute (Anvil `@ContributesTo`). */
abstract class AuthDiModule private constructor()
