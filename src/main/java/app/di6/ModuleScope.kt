package app.di6

/** A module instance of `app.di2`'s providers (MQTT client and connection, identity service; empty). */
class ModuleScope
