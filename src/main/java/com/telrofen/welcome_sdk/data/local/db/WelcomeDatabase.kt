package com.telrofen.welcome_sdk.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao

/** The faces known on this device, for local face login. */
@Database(entities = [FaceInfo::class], version = 1, exportSchema = false)
abstract class WelcomeDatabase : RoomDatabase() {
    abstract fun faceInfoDao(): FaceInfoDao
}
