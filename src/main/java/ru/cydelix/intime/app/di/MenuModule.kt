/*
 * Registers six view model definitions in a Koin module handed in by the caller, and is written as
 * a function object so that module setup elsewhere can apply it. Each definition builds its view
 * model by filling every constructor argument with get(), so no runtime parameters are passed.
 */
package ru.cydelix.intime.app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import ru.cydelix.intime.presentation.options.OptionsViewModel
import ru.cydelix.intime.presentation.options.export.ExportToCalendarBottomSheetDialogViewModel
import ru.cydelix.intime.presentation.options.favorites.FavoritesViewModel
import ru.cydelix.intime.presentation.options.feedback.FeedbackViewModel
import ru.cydelix.intime.presentation.options.map.CampusMapViewModel
import ru.cydelix.intime.presentation.options.menu.MenuViewModel

internal object MenuModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        with(module) {
            // Each get() is resolved by the type of its matching constructor parameter, so the
            // number of calls must match the constructor. A type with no binding fails only when
            // this view model is first requested.
            viewModel {
                MenuViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }
            viewModel {
                OptionsViewModel(
                    get(),
                )
            }
            viewModel {
                CampusMapViewModel(
                    get(),
                )
            }
            viewModel {
                FavoritesViewModel(
                    get(),
                    get(),
                    get(),
                )
            }
            viewModel {
                ExportToCalendarBottomSheetDialogViewModel(
                    get(),
                    get(),
                )
            }
            viewModel {
                FeedbackViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }
        }
    }
}
