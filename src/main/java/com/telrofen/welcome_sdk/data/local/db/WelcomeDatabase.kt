package com.telrofen.welcome_sdk.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao

/** The faces known on this device, for local face login. */
@Database(entities = [FaceInfo::class], version = 3, exportSchema = false)
abstract class WelcomeDatabase : RoomDatabase() {
    abstract fun faceInfoDao(): FaceInfoDao

    companion object {
        /** Version 2 keeps each face's name. */
        @JvmField
        val firstMigration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE face_info ADD COLUMN name TEXT")
            }
        }

        /** Version 3 keeps the customer each face belongs to. */
        @JvmField
        val secondMigration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE face_info ADD COLUMN customerUUID TEXT")
            }
        }
    }
}
