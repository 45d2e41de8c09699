package ru.cydelix.intime.presentation.options.menu.analytics

import ru.cydelix.intime.analytics.common.model.BaseAnalyticsEvent

/**
 * Each object reports only the string held in eventName, not its class name. Several
 * differ, such as OpenAudiences sending open_auditories_menu and OpenServices sending
 * open_miniapps, so changing a string changes the recorded event.
 */
sealed class MenuAnalyticsEvent : BaseAnalyticsEvent() {
    object OpenCampusMap : MenuAnalyticsEvent() {
        override val eventName = "open_campus_map"
    }

    object OpenFavorites : MenuAnalyticsEvent() {
        override val eventName = "open_favs_menu"
    }

    object OpenSettings : MenuAnalyticsEvent() {
        override val eventName = "open_settings_menu"
    }

    object OpenGroups : MenuAnalyticsEvent() {
        override val eventName = "open_groups_menu"
    }

    object OpenAudiences : MenuAnalyticsEvent() {
        override val eventName = "open_auditories_menu"
    }

    object OpenProfessors : MenuAnalyticsEvent() {
        override val eventName = "open_professors_menu"
    }

    object TsuAccountAuth : MenuAnalyticsEvent() {
        override val eventName = "tsu_account_auth_menu"
    }

    object OpenServices : MenuAnalyticsEvent() {
        override val eventName = "open_miniapps"
    }

    object OpenProfile : MenuAnalyticsEvent() {
        override val eventName = "open_profile"
    }
}
