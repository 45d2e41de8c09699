package ru.cydelix.data.database.common

import android.content.Context
import androidx.room.Room

object Database {

    private const val DATABASE_NAME = "intime.db"

    fun build(context: Context): AppDatabase {
        return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME).build()
    }
}
