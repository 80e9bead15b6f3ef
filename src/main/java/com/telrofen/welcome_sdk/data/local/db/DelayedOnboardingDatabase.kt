/*
 * Defines the delayed-onboarding database as an abstract RoomDatabase subclass with fifteen
 * abstract accessors, one per DAO, so callers reach every table through a single database object.
 * The accessors fall into three groups: flow setup, per-module capture data and per-module
 * results. Five module kinds (ID scan, selfie scan, document scan, face match, process ID) each
 * have both a capture DAO and a result DAO.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.RoomDatabase

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao

abstract class DelayedOnboardingDatabase : RoomDatabase() {
    abstract fun delayedOnboardingDao(): DelayedOnboardingDao

    abstract fun flowConfigDao(): FlowConfigDao

    /**
     * ModuleTypeEntity rows for five module kinds are saved off the main thread from
     * DelayedOnboardingDatabaseCallback.onCreate, so an early read can run before they are
     * written.
     */
    abstract fun moduleTypeDao(): ModuleTypeDao

    abstract fun idScanDao(): IdScanDao

    abstract fun selfieScanDao(): SelfieScanDao

    abstract fun flowModulesDao(): FlowModulesDao

    abstract fun documentScanDao(): DocumentScanDao

    abstract fun faceMatchDao(): FaceMatchDao

    abstract fun processIdDao(): ProcessIdDao

    /**
     * Result DAOs follow, one for each of the five module kinds that also has a capture DAO above.
     */
    abstract fun documentScanResultDao(): DocumentScanResultDao

    abstract fun faceMatchResultDao(): FaceMatchResultDao

    abstract fun processIdResultDao(): ProcessIdResultDao

    abstract fun idScanResultDao(): IdScanResultDao

    abstract fun selfieScanResultDao(): SelfieScanResultDao

    abstract fun sessionConfigDao(): SessionConfigDao
}
