package ru.cydelix.intime.presentation

import android.app.Application
import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cydelix.domain.faculty.FacultyDataSource
import ru.cydelix.domain.faculty.GetFacultiesUseCaseImpl
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.intime.presentation.choose.choosefaculty.ChooseFacultyViewModel
import ru.cydelix.intime.presentation.common.utils.SpannableUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseSearchTest {

    private val faculties = listOf(
        Faculty("f1", "Faculty of Mathematics", "#2F6FED", ""),
        Faculty("f2", "Faculty of History", "#2E9E5B", ""),
        Faculty("f3", "Physics and Mathematics", "#E5484D", ""),
    )

    @Test
    fun searchFiltersCaseInsensitivelyAndAnEmptyResultShowsTheEmptyState() {
        val viewModel = ChooseFacultyViewModel(GetFacultiesUseCaseImpl(object : FacultyDataSource {
            override suspend fun getFaculties() = faculties
            override suspend fun getGroupsByFacultyId(facultyId: String) = emptyList<Group>()
        }))
        awaitMain { viewModel.dataLiveData.value?.size == 3 && viewModel.state.value?.isLoading == false }

        viewModel.onSearchQueryChanged("MATH")
        assertEquals(listOf("f1", "f3"), viewModel.dataLiveData.value!!.map { it.id })
        assertEquals("MATH", viewModel.dataLiveData.value!!.first().searchQuery)
        assertFalse(viewModel.state.value!!.isNoSearchMatches)

        viewModel.onSearchQueryChanged("chemistry")
        assertTrue(viewModel.dataLiveData.value!!.isEmpty())
        assertTrue(viewModel.state.value!!.isNoSearchMatches)

        viewModel.onSearchQueryChanged("")
        assertEquals(3, viewModel.dataLiveData.value!!.size)
        assertFalse(viewModel.state.value!!.isNoSearchMatches)
    }

    @Test
    fun onlyTheFirstMatchOfTheQueryIsBold() {
        val text = SpannableUtils.changeTypefaceOfSubstring(Typeface.BOLD, "Maths and mathematics", listOf("math"))

        val spans = text.getSpans(0, text.length, StyleSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(Typeface.BOLD, spans[0].style)
        assertEquals(0, text.getSpanStart(spans[0]))
        assertEquals(4, (text as Spanned).getSpanEnd(spans[0]))
    }

    private fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
