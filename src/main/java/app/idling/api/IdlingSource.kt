package app.idling.api

/**
 * A resource that tests can wait on until the app is idle.
 */
interface IdlingSource
