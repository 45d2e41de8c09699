package ru.cydelix.data.network

import android.app.Application
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.cydelix.data.database.common.AppDatabase
import ru.cydelix.data.database.user.session.SessionDataSourceImpl
import ru.cydelix.data.network.auth.TokenAuthenticator
import ru.cydelix.data.network.common.Network
import ru.cydelix.data.network.common.StatusCodesHandlerImpl
import ru.cydelix.data.network.common.interceptors.ErrorInterceptor
import ru.cydelix.data.network.schedule.ScheduleApi
import ru.cydelix.data.network.schedule.ScheduleDataSourceImpl
import ru.cydelix.domain.common.failure.BackendFailure
import ru.cydelix.domain.common.failure.WrongCredentialsFailure
import ru.cydelix.domain.schedule.model.ClassType
import ru.cydelix.domain.schedule.model.LessonParams
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.user.session.model.Session

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkTest {

    private val server = MockWebServer().apply { start() }
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val sessions = SessionDataSourceImpl(database.sessionDao, database.userDataDao)

    @After
    fun stop() {
        server.shutdown()
        database.close()
    }

    @Test
    fun daySchedulePassesItsFiltersAndDecodesLessonBreakAndDinner() = runBlocking {
        server.enqueue(MockResponse().setBody(DAY))
        val api = Retrofit.Builder()
            .baseUrl(server.url("/api/"))
            .addConverterFactory(Network.appJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ScheduleApi::class.java)

        val days = ScheduleDataSourceImpl(api).getSchedule(
            LessonParams(listOf("g1" to ScheduleType.GROUP, "g2" to ScheduleType.GROUP, "p1" to ScheduleType.PROFESSOR), "2026-12-14", "2026-12-14")
        )

        val path = server.takeRequest().path!!
        assertTrue(path, path.startsWith("/api/v5/schedule/day?groupIds=g1&groupIds=g2&professorIds=p1&dateFrom=2026-12-14"))
        val slots = days.single().timeSlots
        val lesson = slots[0] as ScheduleTimeSlot.Lesson
        assertEquals(ClassType.LECTURE, lesson.lessonType)
        assertEquals("Main building", lesson.auditory.building?.name)
        assertEquals(2, (slots[1] as ScheduleTimeSlot.Break).lessonCount)
        assertEquals(2400, (slots[2] as ScheduleTimeSlot.Dinner).durationInSeconds)
    }

    @Test
    fun errorInterceptorMapsTheErrorBodyAndServerErrors() {
        val client = OkHttpClient.Builder().addInterceptor(ErrorInterceptor(StatusCodesHandlerImpl(Network.appJson))).build()
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"code":"WrongScheduleCredentials","message":"bad"}"""))
        server.enqueue(MockResponse().setResponseCode(503).setBody("""{"code":"UNKNOWN","message":"down"}"""))

        try {
            client.newCall(Request.Builder().url(server.url("/a")).build()).execute()
            fail()
        } catch (e: WrongCredentialsFailure) {
            assertEquals("bad", e.message)
        }
        try {
            client.newCall(Request.Builder().url(server.url("/b")).build()).execute()
            fail()
        } catch (e: BackendFailure) {
            assertEquals("down", e.message)
        }
    }

    @Test
    fun tokenAuthenticatorRefreshesOn401AndRetriesWithTheNewToken() = runBlocking {
        val client = loggedInClient()
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"accessToken":"new","accessTokenExpiresIn":60,"refreshToken":"r2","refreshTokenExpiresIn":600}"""))
        server.enqueue(MockResponse().setBody("ok"))

        val response = client.newCall(Request.Builder().url(server.url("/api/v1/user/marks")).header("Authorization", "Bearer old").build()).execute()

        assertEquals("ok", response.body!!.string())
        server.takeRequest()
        val refresh = server.takeRequest()
        assertEquals("/api/v1/auth/refresh", refresh.path)
        assertEquals("Bearer refresh", refresh.getHeader("Authorization"))
        assertEquals(listOf("Bearer new"), server.takeRequest().headers.values("Authorization"))
        assertEquals("new", sessions.getCurrentSession()?.accessToken)
    }

    @Test
    fun concurrent401sRefreshOnceAndEachRetriesWithTheNewToken() = runBlocking {
        val client = loggedInClient()
        // Both calls get their 401 before either refreshes; a refresh token works once.
        val bothFailed = CountDownLatch(2)
        val refreshTokens = mutableSetOf("refresh")
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val bearer = request.getHeader("Authorization")!!.removePrefix("Bearer ")
                if (request.path == "/api/v1/auth/refresh") {
                    Thread.sleep(500)
                    return if (synchronized(refreshTokens) { refreshTokens.remove(bearer) }) {
                        MockResponse().setBody("""{"accessToken":"new","accessTokenExpiresIn":60,"refreshToken":"r2","refreshTokenExpiresIn":600}""")
                    } else MockResponse().setResponseCode(401)
                }
                if (bearer == "new") return MockResponse().setBody("ok")
                bothFailed.countDown()
                bothFailed.await(5, TimeUnit.SECONDS)
                return MockResponse().setResponseCode(401)
            }
        }
        val calls = List(2) {
            async(Dispatchers.IO) {
                client.newCall(Request.Builder().url(server.url("/api/v1/user/marks")).header("Authorization", "Bearer old").build())
                    .execute().use { it.body!!.string() }
            }
        }

        assertEquals(listOf("ok", "ok"), calls.awaitAll())
        assertEquals(true, sessions.getCurrentSession()?.isLogged)
        assertEquals("new", sessions.getCurrentSession()?.accessToken)
    }

    /**
     * A client whose authenticator refreshes a logged-in session holding the tokens "old" and
     * "refresh".
     */
    private suspend fun loggedInClient(): OkHttpClient {
        sessions.createSession(Session.create(accessToken = "old", refreshToken = "refresh"))
        val authenticator = TokenAuthenticator(
            OkHttpClient(), Network.appJson, CoroutineScope(Dispatchers.Unconfined), server.url("/api/").toString(), sessions,
        )
        return OkHttpClient.Builder().authenticator(authenticator).build()
    }

    private companion object {
        const val DAY = """[{"date":"2026-12-14","timeSlots":[
            {"timeSlotType":"LESSON","type":"LESSON","id":"l1","title":"Algebra","lessonNumber":1,"starts":31500,"ends":37200,
             "lessonType":"lecture","groups":[{"id":"g1","name":"931","isSubgroup":false}],
             "professor":{"id":"p1","fullName":"Ivanov Ivan","shortName":"Ivanov I."},
             "audience":{"id":"a1","name":"101","building":{"id":"b1","name":"Main building","address":"Lenina 1","latitude":56.4,"longitude":84.9}}},
            {"timeSlotType":"BREAK","type":"BREAK","starts":37200,"ends":38100,"lessonCount":2,"durationInSeconds":900},
            {"timeSlotType":"STATIC_BREAK","type":"STATIC_BREAK","starts":38100,"ends":40500,"durationInSeconds":2400}]}]"""
    }
}
