package app.di.modules

/** The module holding the preferences provider; its instance selects [PreferencesModule]'s provider. */
class ModuleContainer
