package ru.cydelix.intime.presentation.common

/**
 * Обработчик нажатия кнопки "Назад"
 */
interface BackPressedListener {
    /**
     * Вызывается, когда пользователь нажимает на кнопку "Назад"
     */
    fun onBackPressed()
}
