package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import io.reactivex.Maybe

/** The module types an offline flow can hold. */
@Dao
interface ModuleTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg entities: ModuleTypeEntity)

    @Query("SELECT type FROM module_type WHERE type = :type")
    fun getModuleTypeName(type: String): Maybe<String>
}
