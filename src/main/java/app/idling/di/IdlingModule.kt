package app.idling.di

/** The idling-resources module: its instance selects `ClientModule.provideIdlingResource`. */
class IdlingModule
