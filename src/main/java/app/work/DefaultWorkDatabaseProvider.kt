package app.work

import android.content.Context
import work.t_2
import work.database.d0_2

class DefaultWorkDatabaseProvider(private val context: Context) : WorkDatabaseProvider {

    /**
     * Built on first access and reused; lazy's default lock means concurrent callers get one
     * instance.
     */
    private val lazyDatabase = lazy { d0_2.c(context) }

    override fun getDatabase(): t_2 = lazyDatabase.value
}
