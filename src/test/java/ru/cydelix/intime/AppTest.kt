package ru.cydelix.intime

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.cydelix.data.network.common.ApiSettings
import java.io.File
import java.net.ServerSocket
import java.net.URL

/**
 * Runs the app as it is, against the backend stand-in in stubs/api started on a free port of this
 * machine. Robolectric makes a new App, and so a new Koin, for every test.
 */
abstract class AppTest {

    @Before
    fun pointAtStubServer() {
        System.setProperty(ApiSettings.PROPERTY, StubServer.root)
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    protected fun awaitMain(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** The activity that the given one started last, as Android would start it. */
    protected fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    object StubServer {
        val root: String by lazy {
            val port = ServerSocket(0).use { it.localPort }
            val script = File("stubs/api/server.py").absolutePath
            val process = ProcessBuilder("python3", script, "--port", port.toString(), "--quiet")
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            val root = "http://intime:intime@127.0.0.1:$port/"
            val deadline = System.currentTimeMillis() + 10_000
            while (runCatching { URL("http://127.0.0.1:$port/health").readText() }.isFailure) {
                check(System.currentTimeMillis() < deadline && process.isAlive) { "stub server did not start" }
                Thread.sleep(50)
            }
            root
        }
    }
}
