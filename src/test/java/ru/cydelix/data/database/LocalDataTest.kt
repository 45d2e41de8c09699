package ru.cydelix.data.database

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import ru.cydelix.data.database.common.AppDatabase
import ru.cydelix.data.database.schedule.ScheduleUnitDataSourceImpl
import ru.cydelix.data.database.user.session.SessionDataSourceImpl
import ru.cydelix.data.database.userdata.UserInfoDataSourceImpl
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit
import ru.cydelix.domain.user.session.model.Session

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDataTest {

    private val database = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(),
        AppDatabase::class.java,
    ).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    @Test
    fun scheduleUnitsAreAddedObservedUpdatedAndDeleted() = runBlocking {
        val units = ScheduleUnitDataSourceImpl(database.scheduleUnitDao, database.userDataDao, database.favoritesDao)
        units.addScheduleUnit(unit("g1", "Группа 931", main = true))
        units.addScheduleUnit(unit("g2", "932", main = false))

        assertEquals("931", units.observeMainUserScheduleUnit().first()?.primaryUnitName)
        assertEquals(listOf("931", "932"), units.observeFavoriteScheduleUnits("9").first().map { it.primaryUnitName })

        units.updateUserScheduleUnit(unit("g3", "933", main = false))
        val main = units.getMainUserScheduleUnit()
        assertEquals("g3", main?.id)
        assertTrue(main!!.isMainUserScheduleUnit)
        // Choosing the same unit again keeps it.
        units.updateUserScheduleUnit(unit("g3", "933", main = false))
        assertEquals("g3", units.getMainUserScheduleUnit()?.id)

        units.deleteScheduleUnitById("g2")
        assertEquals(listOf("g3"), units.getAll().map { it.id })
    }

    @Test
    fun sessionIsCreatedObservedAndLoggedOut() = runBlocking {
        val sessions = SessionDataSourceImpl(database.sessionDao, database.userDataDao)
        assertNull(sessions.observeSession().first())
        assertFalse(sessions.observeIsLoggedIn().first())

        sessions.createSession(Session.create(accessToken = "a", refreshToken = "r"))
        assertEquals(Session(0, true, "a", "r"), sessions.observeSession().first())

        sessions.updateUserToken("a2", "r2")
        assertEquals("a2", sessions.getCurrentSession()?.accessToken)

        sessions.logoutUser()
        assertEquals("", sessions.getCurrentSession()?.accessToken)
        sessions.clearSessions()
        assertNull(sessions.getCurrentSession())
    }

    @Test
    fun userInfoIsNullUntilStored() = runBlocking {
        assertNull(UserInfoDataSourceImpl(database.userDataDao).observeCurrentUserInfo().first())
    }

    private fun unit(id: String, name: String, main: Boolean) =
        ScheduleUnit(id, ScheduleType.GROUP, name, "Faculty", "f1", main, main)
}
