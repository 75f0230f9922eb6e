package app.config

import uj0.g_2

class TrueFilterCollector(private val collector: g_2<Boolean>) : g_2<Boolean> {
    override suspend fun a(value: Boolean) {
        // False is dropped, so downstream collectors only ever receive true.
        if (value) collector.a(value)
    }
}
