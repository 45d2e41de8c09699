/*
 * Lists the three kinds of item a favorite can refer to.
 */
package ru.cydelix.domain.favorites.model

enum class FavoritesType {
    GROUP, PROFESSOR, AUDIENCE
}
