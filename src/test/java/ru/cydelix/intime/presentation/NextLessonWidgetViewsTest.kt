package ru.cydelix.intime.presentation

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cydelix.domain.common.utils.DateTimeUtils
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.domain.schedule.model.AudienceWithBuilding
import ru.cydelix.domain.schedule.model.ClassType
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot
import ru.cydelix.intime.R
import ru.cydelix.intime.presentation.next.lesson.provider.factory.NextLessonAppWidgetRemoteViewsProviderFactoryImpl
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NextLessonWidgetViewsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val factory = NextLessonAppWidgetRemoteViewsProviderFactoryImpl()
    private val first = lesson("l1", 1, 31_500, 37_200)
    private val second = lesson("l2", 2, 38_100, 43_800)

    @Test
    fun noLessonsStatesTellFailedLoadDayOffAndLessonsOver() {
        assertEquals(string(R.string.next_lesson_app_widget_failed_to_load_data), text(null, at(0), R.id.appWidgetNoNextLessonsTitleTextView))
        assertEquals(string(R.string.next_lesson_app_widget_today_is_a_day_off), text(emptyList(), at(0), R.id.appWidgetNoNextLessonsTitleTextView))
        assertEquals(string(R.string.next_lesson_app_widget_lessons_are_over), text(listOf(first, second), at(43_801), R.id.appWidgetNoNextLessonsTitleTextView))
    }

    @Test
    fun aComingLessonCountsDownToItsStartAndAGoingOneToItsEnd() {
        val lessons = listOf(first, second)
        assertEquals(string(R.string.next_lesson_app_widget_starts_in), text(lessons, at(31_500 - 15 * 60), R.id.appWidgetOneNextLessonBeginsThroughTextView))
        assertEquals(context.getString(R.string.next_lesson_app_widget_minutes, 15L), text(lessons, at(31_500 - 15 * 60), R.id.appWidgetOneNextLessonMinutesTextView))

        assertEquals(string(R.string.next_lesson_app_widget_ends_in), text(lessons, at(31_500 + 5 * 60), R.id.appWidgetOneNextLessonBeginsThroughTextView))
        assertEquals(context.getString(R.string.next_lesson_app_widget_hours_and_minutes, 1L, 30L), text(lessons, at(31_500 + 5 * 60), R.id.appWidgetOneNextLessonMinutesTextView))
    }

    private fun text(lessons: List<ScheduleTimeSlot.Lesson>?, time: LocalTime, id: Int): String {
        val views = factory.getProvider(lessons, time).provide(context)
        val root = views.apply(context, FrameLayout(context))
        return root.findViewById<TextView>(id).text.toString()
    }

    private fun at(secondsUtc: Int): LocalTime = DateTimeUtils.getLocalTimeFromSeconds(secondsUtc)

    private fun string(id: Int) = context.getString(id)

    private fun lesson(id: String, number: Int, starts: Int, ends: Int) = ScheduleTimeSlot.Lesson(
        "LESSON", id, "Algebra", number, starts, ends, ClassType.LECTURE,
        listOf(Group("g1", "931", false)), Professor("p1", "Ivanov Ivan", "Ivanov I."), AudienceWithBuilding(name = "101"),
    )
}
