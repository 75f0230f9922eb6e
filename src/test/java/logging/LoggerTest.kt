package logging

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class LoggerTest {
    private val logged = mutableListOf<Triple<Int, String, Throwable?>>()

    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += Triple(priority, message, t)
        }
    }

    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun uproot() = Timber.uproot(tree)

    @Test
    fun reportsReachTheTreesAsErrorsWithTheirThrowable() {
        val failure = IllegalStateException("boom")

        Logger.report(failure, "Failed to load %s", "profile")

        assertEquals(Log.ERROR, logged.single().first)
        assertSame(failure, logged.single().third)
        assertEquals(true, logged.single().second.startsWith("Failed to load profile"))
    }

    @Test
    fun eachNameLogsAtItsOwnPriority() {
        Logger.verbose("v")
        Logger.debug("d")
        Logger.info("i")
        Logger.warning("w")
        Logger.logError("e")
        Logger.wtf("a")

        assertEquals(
            listOf(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT),
            logged.map { it.first },
        )
    }
}
