package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.Completable
import io.reactivex.Maybe

/** The modules of each offline flow, in order. */
@Dao
interface FlowModulesDao {

    @Insert
    fun setFlowModules(entity: FlowModulesEntity): Completable

    @Query("SELECT moduleId FROM flow_modules WHERE flowConfigId = :flowConfigId AND moduleType = :moduleType")
    fun getModuleIdByConfigId(flowConfigId: Long, moduleType: String): Maybe<Long>

    @Query("SELECT * FROM flow_modules WHERE flowConfigId = :flowConfigId ORDER BY `order`")
    fun getFlowModulesByConfigId(flowConfigId: Long): Maybe<List<FlowModulesEntity>>

    @Query("DELETE FROM flow_modules")
    fun deleteAll(): Completable
}
