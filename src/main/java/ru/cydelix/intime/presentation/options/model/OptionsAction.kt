/*
 * Options actions: opening a group, professor or auditory schedule for the chosen item, reporting
 * user info changed or deleted, or showing blocking loading.
 */
package ru.cydelix.intime.presentation.options.model

import ru.cydelix.domain.audience.model.Audience
import ru.cydelix.domain.faculty.model.Faculty
import ru.cydelix.domain.group.model.Group
import ru.cydelix.domain.professor.model.Professor

sealed class OptionsAction {
    /**
     * Only the group schedule action also carries a faculty.
     */
    data class ShowGroupSchedule(val group: Group, val faculty: Faculty) : OptionsAction()
    data class ShowProfessorSchedule(val professor: Professor) : OptionsAction()
    data class ShowAuditorySchedule(val audience: Audience) : OptionsAction()
    object UserInfoChangedSuccess : OptionsAction()
    object UserInfoDeleteSuccess : OptionsAction()
    object ShowBlockingLoading : OptionsAction()
}
