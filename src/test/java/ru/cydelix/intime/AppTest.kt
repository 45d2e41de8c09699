package ru.cydelix.intime

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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

    /**
     * Android creates the manifest's content providers as the process starts; Robolectric creates
     * none, so androidx.startup's is created here. It starts WorkManager and the process lifecycle
     * that the observers added by App.onCreate follow.
     */
    @Before
    fun startProcess() {
        System.setProperty(ApiSettings.PROPERTY, StubServer.root)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /**
     * Android ends the process between runs, and with it the single WorkManager,
     * ProcessLifecycleOwner and snackbar queue, which this host keeps for every test: the app goes
     * to the background, its observers are removed, and all are taken back to where a new process
     * starts.
     */
    @After
    fun stopApp() {
        val owner = ProcessLifecycleOwner.get()
        val registry = owner.lifecycle as LifecycleRegistry
        registry.currentState = Lifecycle.State.CREATED
        @Suppress("UNCHECKED_CAST")
        val observers = LifecycleRegistry::class.java.getDeclaredField("mObserverMap")
            .apply { isAccessible = true }.get(registry) as Iterable<Map.Entry<LifecycleObserver, Any>>
        observers.map { it.key }.forEach(registry::removeObserver)
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.setField(name, value, owner)
        }
        AppInitializer::class.java.setField("sInstance", null)
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.setField("sDefaultInstance", null)
        Class.forName("com.google.android.material.snackbar.SnackbarManager").setField("snackbarManager", null)
        stopKoin()
    }

    private fun Class<*>.setField(name: String, value: Any?, target: Any? = null) =
        getDeclaredField(name).apply { isAccessible = true }.set(target, value)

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
