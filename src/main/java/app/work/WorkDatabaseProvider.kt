package app.work

import work.t_2

interface WorkDatabaseProvider {

    /**
     * Returns the work database; the default implementation hands out one shared instance.
     */
    fun getDatabase(): t_2
}
