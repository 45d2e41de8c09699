package ru.cydelix.intime.app.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import ru.cydelix.intime.presentation.login.LoginViewModel
import ru.cydelix.intime.presentation.login.accept.LoginAcceptViewModel

internal object LoginModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        with(module) {
            // viewModelOf resolves every constructor parameter from Koin by type; each needs a
            // binding.
            viewModelOf(::LoginViewModel)
            viewModelOf(::LoginAcceptViewModel)
        }
    }
}
