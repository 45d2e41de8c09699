/*
 * Maps each discipline control or load type to the string resource id of its display name. Only
 * the id is produced; the caller turns it into text with getString or a similar lookup, so the
 * wording and its translations live in the string resources rather than in this code.
 */
package ru.cydelix.intime.presentation.common.extensions

import androidx.annotation.StringRes
import ru.cydelix.domain.user.model.discipline.DisciplineControlOrLoadType
import ru.cydelix.intime.R

@StringRes
fun DisciplineControlOrLoadType.getDisplayNameRes(): Int {
    // The when has no else branch, so it must name every constant of DisciplineControlOrLoadType.
    // Adding a constant stops compilation here until it gets its own string, so a new type cannot
    // silently fall through without a label. Example: LECTURES returns
    // R.string.control_or_load_type_lectures, and the text shown for it depends on the device
    // locale.
    return when (this) {
        DisciplineControlOrLoadType.LABORATORY -> R.string.control_or_load_type_laboratory
        DisciplineControlOrLoadType.SEMINAR -> R.string.control_or_load_type_seminar
        DisciplineControlOrLoadType.PRACTICAL_EXERCISES -> R.string.control_or_load_type_practical_exercises
        DisciplineControlOrLoadType.RESEARCH_AND_DEVELOPMENT_AUDIENCE -> R.string.control_or_load_type_research_and_development_audience
        DisciplineControlOrLoadType.LECTURES -> R.string.control_or_load_type_lectures
        DisciplineControlOrLoadType.CONTROL -> R.string.control_or_load_type_control
        DisciplineControlOrLoadType.CONSULTATION -> R.string.control_or_load_type_consultation
        // The keys for ACADEMIC_PRACTICE, WORK_PRACTICE, PRE_DIPLOMA_PRACTICE and
        // PRACTICE_REPORT_PROTECTION use the spelling practise, while PRACTICE and
        // PEDAGOGICAL_PRACTICE use practice. Any renaming of the resources must keep each key
        // matching its string entry.
        DisciplineControlOrLoadType.ACADEMIC_PRACTICE -> R.string.control_or_load_type_academic_practise
        DisciplineControlOrLoadType.INDEPENDENT_WORK -> R.string.control_or_load_type_independent_work
        DisciplineControlOrLoadType.REVIEWING -> R.string.control_or_load_type_reviewing
        DisciplineControlOrLoadType.WORK_PRACTICE -> R.string.control_or_load_type_work_practise
        DisciplineControlOrLoadType.PRE_DIPLOMA_PRACTICE -> R.string.control_or_load_type_pre_diploma_practise
        DisciplineControlOrLoadType.PRACTICE -> R.string.control_or_load_type_practice
        DisciplineControlOrLoadType.PEDAGOGICAL_PRACTICE -> R.string.control_or_load_type_pedagogical_practice
        DisciplineControlOrLoadType.RESEARCH_AND_DEVELOPMENT_SR -> R.string.control_or_load_type_research_and_development_sr
        DisciplineControlOrLoadType.COURSEWORK_CLASS -> R.string.control_or_load_type_coursework_class
        DisciplineControlOrLoadType.MANAGEMENT_OF_EDUCATIONAL_METHODICAL_WORK_OF_FACULTY -> R.string.control_or_load_type_management_of_educational_methodical_work_of_faculty
        DisciplineControlOrLoadType.MANAGEMENT_OF_PEDAGOGICAL_WORK_OF_FACULTY -> R.string.control_or_load_type_management_of_pedagogical_work_of_faculty
        DisciplineControlOrLoadType.MANAGEMENT_OF_EDUCATIONAL_WORK_OF_FACULTY -> R.string.control_or_load_type_management_of_educational_work_of_faculty
        // The key for MEMBER_OF_EDUCATION_METHODICAL_COMMISSION_OF_FACULTY leaves out the word
        // education, so here the constant name and the resource key differ.
        DisciplineControlOrLoadType.MEMBER_OF_EDUCATION_METHODICAL_COMMISSION_OF_FACULTY -> R.string.control_or_load_type_member_of_methodical_commission_of_faculty
        DisciplineControlOrLoadType.MEMBER_OF_ACADEMIC_COUNCIL_OF_FACULTY -> R.string.control_or_load_type_member_of_academic_council_of_faculty
        DisciplineControlOrLoadType.MEMBER_OF_COMPETITION_COMMISSION_OF_FACULTY -> R.string.control_or_load_type_member_of_competition_commission_of_faculty
        DisciplineControlOrLoadType.HEAD_OF_DEPARTMENT -> R.string.control_or_load_type_head_of_department
        DisciplineControlOrLoadType.RESPONSIBLE_FOR_E_LEARNING_OF_FACULTY -> R.string.control_or_load_type_responsible_for_e_learning_of_faculty
        // VKR, GAK, EGE and NIR are used as they stand, and each maps to a key of the same name in
        // lower case.
        DisciplineControlOrLoadType.VKR -> R.string.control_or_load_type_vkr
        DisciplineControlOrLoadType.GAK -> R.string.control_or_load_type_gak
        DisciplineControlOrLoadType.STATE_EXAM -> R.string.control_or_load_type_state_exam
        DisciplineControlOrLoadType.DIFFERENTIATED_CREDIT -> R.string.control_or_load_type_differentiated_credit
        DisciplineControlOrLoadType.EGE -> R.string.control_or_load_type_ege
        DisciplineControlOrLoadType.EGE_SECOND_WAVE -> R.string.control_or_load_type_ege_second_wave
        DisciplineControlOrLoadType.CREDIT -> R.string.control_or_load_type_credit
        // CREDIT_MORE_LECTURES and EXAM_MORE_LECTURES have keys separate from CREDIT and EXAM, so
        // each variant can carry its own label.
        DisciplineControlOrLoadType.CREDIT_MORE_LECTURES -> R.string.control_or_load_type_credit_more_lectures
        DisciplineControlOrLoadType.VKR_PROTECTION -> R.string.control_or_load_type_vkr_protection
        DisciplineControlOrLoadType.PRACTICE_REPORT_PROTECTION -> R.string.control_or_load_type_practise_report_protection
        DisciplineControlOrLoadType.INDIVIDUAL_ACHIEVEMENT -> R.string.control_or_load_type_individual_achievement
        DisciplineControlOrLoadType.CANDIDATE_EXAM -> R.string.control_or_load_type_candidate_exam
        DisciplineControlOrLoadType.COURSEWORK -> R.string.control_or_load_type_coursework
        DisciplineControlOrLoadType.COURSE_PROJECT -> R.string.control_or_load_type_course_project
        DisciplineControlOrLoadType.NIR -> R.string.control_or_load_type_nir
        DisciplineControlOrLoadType.DISSERTATION_REPORT -> R.string.control_or_load_type_dissertation_report
        DisciplineControlOrLoadType.PROFESSIONAL_CHALLENGE -> R.string.control_or_load_type_professional_challenge
        DisciplineControlOrLoadType.ABSTRACT -> R.string.control_or_load_type_abstract
        DisciplineControlOrLoadType.SESSION -> R.string.control_or_load_type_session
        DisciplineControlOrLoadType.INTERVIEW -> R.string.control_or_load_type_interview
        DisciplineControlOrLoadType.CREATIVE_CHALLENGE -> R.string.control_or_load_type_creative_challenge
        DisciplineControlOrLoadType.EXAM -> R.string.control_or_load_type_exam
        DisciplineControlOrLoadType.EXAM_MORE_LECTURES -> R.string.control_or_load_type_exam_more_lectures
    }
}
