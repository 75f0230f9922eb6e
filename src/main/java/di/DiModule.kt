package di

/**
 * Marks a class whose functions provide bindings to the hand-written components.
 */
interface DiModule
