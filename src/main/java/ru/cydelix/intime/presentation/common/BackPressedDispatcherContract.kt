package ru.cydelix.intime.presentation.common

import androidx.activity.OnBackPressedDispatcher

/**
 * Контракт, предоставляющий OnBackPressedDispatcher для регистрации обработчика кнопки "Назад"
 */
interface BackPressedDispatcherContract {
    /**
     * Back handlers are registered on this dispatcher, which the implementer provides.
     */
    val dispatcher: OnBackPressedDispatcher
}
