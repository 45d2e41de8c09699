package ru.cydelix.data.database.favorites.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.cydelix.domain.favorites.model.FavoritesDetails

@Entity(tableName = "FavoritesTable")
data class FavoritesEntity(
    @PrimaryKey @ColumnInfo(name = "favoritesId") val id: String,
    val name: String,
    val favoritesType: FavoritesTypeDb
) {

    /**
     * isSelected has no column here, so every row maps back with it set to false.
     */
    fun toDomain(): FavoritesDetails {
        return FavoritesDetails(
            id = id,
            name = name,
            favoritesType = favoritesType.toDomain(),
            isSelected = false
        )
    }

    companion object {
        /**
         * The name is stored through toString(), so whatever type FavoritesDetails.name has is
         * kept only as its string form. The isSelected value is dropped on the way in.
         */
        fun fromDomain(details: FavoritesDetails): FavoritesEntity {
            return FavoritesEntity(
                id = details.id,
                name = details.name.toString(),
                favoritesType = FavoritesTypeDb.fromDomain(details.favoritesType)
            )
        }
    }
}
