package ru.cydelix.intime.app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import ru.cydelix.intime.presentation.choose.chooseaudience.ChooseAudienceViewModel
import ru.cydelix.intime.presentation.choose.choosebuilding.ChooseBuildingViewModel
import ru.cydelix.intime.presentation.choose.choosefaculty.ChooseFacultyViewModel
import ru.cydelix.intime.presentation.choose.choosegroup.ChooseGroupViewModel
import ru.cydelix.intime.presentation.choose.chooseprofessor.ChooseProfessorViewModel
import ru.cydelix.intime.presentation.login.LoginViewModel
import ru.cydelix.intime.presentation.login.accept.LoginAcceptViewModel
import ru.cydelix.intime.presentation.options.settings.SettingsViewModel

private val splashModule = module {
    viewModel { SplashViewModel() }
}

private val welcomeModule = module {
    // viewModelOf resolves every constructor argument by type on each creation.
    viewModelOf(::WelcomeViewModel)
}

private val loginModule = module {
    viewModelOf(::LoginViewModel)
    viewModelOf(::LoginAcceptViewModel)
}

private val setupModule = module {
    viewModelOf(::SetupViewModel)
}

private val chooseModule = module {
    viewModelOf(::ChooseProfessorViewModel)
    viewModelOf(::ChooseFacultyViewModel)
    viewModelOf(::ChooseGroupViewModel)
    viewModelOf(::ChooseBuildingViewModel)
    viewModelOf(::ChooseAudienceViewModel)
    viewModelOf(::SettingsViewModel)
}

private val menuModule = module {
    viewModelOf(::MenuViewModel)
}

private val scheduleModule = module {
    viewModelOf(::ScheduleViewModel)
}

private val serviceModule = module {
    viewModelOf(::SelectServiceViewModel)
}

private val nextLessonAppWidgetModule = module {
    // single keeps one widget instance for the whole Koin container, unlike the view models here,
    // which are created per owner. Its four get() calls are resolved by parameter type when the
    // instance is first requested.
    single<NextLessonAppWidget> {
        FlowNextLessonAppWidget(get(), get(), get(), get())
    }
}

private val profileModule = module {
    // Each get() is resolved by the type of its constructor parameter. A missing definition fails
    // only when the view model is created, not at startup.
    viewModel {
        ProfileViewModel(get(), get(), get(), get(), get(), get(), get())
    }
}

/**
 * The sub-modules are private, so this is the only way they are loaded; starting Koin without
 * presentationModule leaves all these view models unresolvable.
 */
val presentationModule = module {
    includes(
        splashModule,
        welcomeModule,
        loginModule,
        setupModule,
        chooseModule,
        menuModule,
        scheduleModule,
        serviceModule,
        nextLessonAppWidgetModule,
        profileModule,
    )
}
