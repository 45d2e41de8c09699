/*
 * Koin module body declaring four profile-section view models. Three get use cases or the
 * analytics sender from the container. The exams view model instead takes the `ExamListWrapper`
 * that the caller passes as a definition parameter.
 */
package ru.cydelix.intime.app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import ru.cydelix.domain.auth.LogoutUseCase
import ru.cydelix.domain.user.GetUserEducationHistoryUseCase
import ru.cydelix.domain.user.GetUserMarksUseCase
import ru.cydelix.domain.user.GetUserProfileUseCase
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.presentation.profile.details.ProfileDetailsViewModel
import ru.cydelix.intime.presentation.profile.moreinfo.educationnotes.EducationNotesViewModel
import ru.cydelix.intime.presentation.profile.moreinfo.exams.StudentExamsViewModel
import ru.cydelix.intime.presentation.profile.moreinfo.exams.model.ExamListWrapper
import ru.cydelix.intime.presentation.profile.moreinfo.marks.StudentMarksViewModel

internal val profileModuleDefinition: Module.() -> Unit = {
    viewModel {
        // The explicit type arguments make each `get` resolve one specific binding, listed in
        // constructor position order.
        ProfileDetailsViewModel(
            get<GetUserProfileUseCase>(),
            get<LogoutUseCase>(),
            get<AnalyticsSender>()
        )
    }
    viewModel {
        // Needs only the education-history use case, so a missing binding fails right here.
        EducationNotesViewModel(
            get<GetUserEducationHistoryUseCase>()
        )
    }
    viewModel {
        StudentMarksViewModel(
            get<GetUserMarksUseCase>()
        )
    }
    viewModel { (wrapper: ExamListWrapper) ->
        StudentExamsViewModel(wrapper)
    }
}
