/*
 * Turns the one LessonDetailsData passed in at construction into the values a lesson details
 * screen shows. The init block fills four LiveData holders once: time, professor name, audience
 * and joined group names. Nothing in the class posts to them again, so each observer sees a single
 * value. Title, type, auditory and professor are plain getters that read the same details object
 * on every access.
 */
package ru.cydelix.intime.presentation.schedule.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ru.cydelix.domain.professor.model.Professor
import ru.cydelix.domain.schedule.model.AudienceWithBuilding
import ru.cydelix.domain.schedule.model.ClassType
import ru.cydelix.intime.presentation.common.extensions.asLiveData
import ru.cydelix.intime.presentation.schedule.details.model.LessonAudienceData
import ru.cydelix.intime.presentation.schedule.details.model.LessonDetailsData
import ru.cydelix.intime.presentation.schedule.details.model.LessonTimeData

class LessonDetailsViewModel(
    private val lessonDetails: LessonDetailsData
) : ViewModel() {

    private val _lessonTimeData = MutableLiveData<LessonTimeData>()
    val lessonTimeData: LiveData<LessonTimeData> = _lessonTimeData.asLiveData()

    private val _lessonProfessorData = MutableLiveData<String>()
    val lessonProfessorData: LiveData<String> = _lessonProfessorData.asLiveData()

    private val _lessonAudienceData = MutableLiveData<LessonAudienceData>()
    val lessonAudienceData: LiveData<LessonAudienceData> = _lessonAudienceData.asLiveData()

    private val _lessonGroupName = MutableLiveData<String>()
    val lessonGroupName: LiveData<String> = _lessonGroupName.asLiveData()

    val lessonName: String
        get() = lessonDetails.title
    val lessonType: ClassType
        get() = lessonDetails.lessonType
    val audience: AudienceWithBuilding
        get() = lessonDetails.auditory

    val professor: Professor
        get() = lessonDetails.professor

    init {
        handleLessonData()
    }

    /**
     * Runs from init, so every holder has its value before anything can observe it. It assigns
     * value directly, which has to happen on the main thread.
     */
    private fun handleLessonData() {
        _lessonTimeData.value = LessonTimeData(
            starts = lessonDetails.starts,
            ends = lessonDetails.ends,
            lessonNumber = lessonDetails.lessonNumber
        )
        _lessonProfessorData.value = lessonDetails.professor.fullName
        val auditory = lessonDetails.auditory
        // When the building is null, address, latitude and longitude are all null, while id and
        // name still come from the auditory.
        _lessonAudienceData.value = LessonAudienceData(
            id = auditory.id,
            name = auditory.name,
            address = auditory.building?.address,
            latitude = auditory.building?.latitude,
            longitude = auditory.building?.longitude
        )
        // Names are joined with the default separator, so groups named A and B give "A, B". An
        // empty group list gives an empty string.
        _lessonGroupName.value = lessonDetails.groups.joinToString { it.name }
    }
}
