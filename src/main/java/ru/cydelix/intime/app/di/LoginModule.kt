package ru.cydelix.intime.app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import ru.cydelix.intime.presentation.login.LoginViewModel
import ru.cydelix.intime.presentation.login.accept.LoginAcceptViewModel

internal object LoginModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        with(module) {
            // The start state comes through parametersOf and may be null (a redirect into a new
            // screen has none), which viewModelOf cannot resolve by type.
            viewModel { params ->
                LoginViewModel(get(), get(), get(), get(), get(), params.getOrNull())
            }
            // viewModelOf resolves every constructor parameter from Koin by type; each needs a
            // binding.
            viewModelOf(::LoginAcceptViewModel)
        }
    }
}
