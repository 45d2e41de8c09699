/*
 * Wraps an exam list so @Parcelize can generate Parcelable code and the whole list travels as one
 * parcel.
 */
package ru.cydelix.intime.presentation.profile.moreinfo.exams.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.cydelix.intime.presentation.profile.model.ExamInfo

@Parcelize
data class ExamListWrapper(val exams: List<ExamInfo>) : Parcelable
