/*
 * Lets Room store FavoritesTypeDb as its constant name text and restore it when reading.
 */
package ru.cydelix.data.database.typeconverter

import androidx.room.TypeConverter
import ru.cydelix.data.database.favorites.model.FavoritesTypeDb

class FavoritesTypeConverter {

    @TypeConverter
    fun fromFavoriteType(value: FavoritesTypeDb): String = value.name

    /**
     * Throws IllegalArgumentException for stored text that matches no constant.
     */
    @TypeConverter
    fun toFavoriteType(value: String): FavoritesTypeDb = FavoritesTypeDb.valueOf(value)

}
