package ru.cydelix.intime.presentation.options.menu.analytics

import ru.cydelix.intime.analytics.common.model.BaseAnalyticsEvent

/**
 * Each object reports only the string returned by getEventName, not its class name. Several
 * differ, such as OpenAudiences sending open_auditories_menu and OpenServices sending
 * open_miniapps, so changing a string changes the recorded event.
 */
sealed class MenuAnalyticsEvent : BaseAnalyticsEvent() {
    object OpenCampusMap : MenuAnalyticsEvent() {
        override fun getEventName() = "open_campus_map"
    }

    object OpenFavorites : MenuAnalyticsEvent() {
        override fun getEventName() = "open_favs_menu"
    }

    object OpenSettings : MenuAnalyticsEvent() {
        override fun getEventName() = "open_settings_menu"
    }

    object OpenGroups : MenuAnalyticsEvent() {
        override fun getEventName() = "open_groups_menu"
    }

    object OpenAudiences : MenuAnalyticsEvent() {
        override fun getEventName() = "open_auditories_menu"
    }

    object OpenProfessors : MenuAnalyticsEvent() {
        override fun getEventName() = "open_professors_menu"
    }

    object TsuAccountAuth : MenuAnalyticsEvent() {
        override fun getEventName() = "tsu_account_auth_menu"
    }

    object OpenServices : MenuAnalyticsEvent() {
        override fun getEventName() = "open_miniapps"
    }

    object OpenProfile : MenuAnalyticsEvent() {
        override fun getEventName() = "open_profile"
    }
}
