package app.modules

/** The module holding the class-name idling resource; its instance selects `AnalyticsModule.provideClassNameProvider`. */
class ClassNameModule
