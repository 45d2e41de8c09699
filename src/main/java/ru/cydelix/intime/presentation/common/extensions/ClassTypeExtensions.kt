/*
 * Maps each ClassType to its accent color, its lighter color and its display name resource. LESSON
 * and OTHER share every resource, and the five assessment kinds share the test colors while
 * keeping their own names. The two properties at the end only forward to the functions.
 */
package ru.cydelix.intime.presentation.common.extensions

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.cydelix.domain.schedule.model.ClassType
import ru.cydelix.intime.R

@ColorRes
fun ClassType.getTypeColorRes() = when (this) {
    ClassType.LESSON,
    ClassType.OTHER -> R.color.other_color
    ClassType.PRACTICE -> R.color.practice_color
    ClassType.LECTURE -> R.color.lecture_color
    ClassType.SEMINAR -> R.color.seminar_color
    ClassType.LABORATORY -> R.color.laboratory_color
    ClassType.TEST,
    ClassType.CONTROL_POINT,
    ClassType.EXAM,
    ClassType.CREDIT,
    ClassType.DIFFERENTIAL_CREDIT -> R.color.test_color
    ClassType.CONSULTATION -> R.color.consultation_color
    ClassType.INDIVIDUAL -> R.color.individual_color
    ClassType.BOOKING -> R.color.booking_color
}

@ColorRes
fun ClassType.getTypeLightColorRes() = when (this) {
    ClassType.LESSON,
    ClassType.OTHER -> R.color.other_color_light
    ClassType.PRACTICE -> R.color.practice_color_light
    ClassType.LECTURE -> R.color.lecture_color_light
    ClassType.SEMINAR -> R.color.seminar_color_light
    ClassType.LABORATORY -> R.color.laboratory_color_light
    ClassType.TEST,
    ClassType.CONTROL_POINT,
    ClassType.EXAM,
    ClassType.CREDIT,
    ClassType.DIFFERENTIAL_CREDIT -> R.color.test_color_light
    ClassType.CONSULTATION -> R.color.consultation_color_light
    ClassType.INDIVIDUAL -> R.color.individual_color_light
    ClassType.BOOKING -> R.color.booking_color_light
}

@StringRes
fun ClassType.getLocalNameRes() = when (this) {
    ClassType.LESSON,
    ClassType.OTHER -> R.string.class_type_other
    ClassType.PRACTICE -> R.string.class_type_practice
    ClassType.LECTURE -> R.string.class_type_lecture
    ClassType.SEMINAR -> R.string.class_type_seminar
    ClassType.LABORATORY -> R.string.class_type_laboratory
    ClassType.TEST -> R.string.class_type_test
    ClassType.CONTROL_POINT -> R.string.class_type_control_point
    ClassType.EXAM -> R.string.class_type_exam
    ClassType.CREDIT -> R.string.class_type_credit
    ClassType.DIFFERENTIAL_CREDIT -> R.string.class_type_differential_credit
    ClassType.CONSULTATION -> R.string.class_type_consultation
    ClassType.INDIVIDUAL -> R.string.class_type_individual
    ClassType.BOOKING -> R.string.class_type_booking
}

/**
 * JvmName is needed because the property getter would otherwise compile to getLocalNameRes and
 * clash with the function above on the JVM.
 */
@get:StringRes
@get:JvmName("localNameResOf")
val ClassType.localNameRes: Int
    get() = getLocalNameRes()

/**
 * Renamed for the same reason, to avoid a clash with getTypeColorRes.
 */
@get:ColorRes
@get:JvmName("typeColorResOf")
val ClassType.typeColorRes: Int
    get() = getTypeColorRes()
