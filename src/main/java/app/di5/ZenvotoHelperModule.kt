package app.di5

/** The marketing module: its instance selects [ZenvotoModule]'s provider. */
class ZenvotoHelperModule
