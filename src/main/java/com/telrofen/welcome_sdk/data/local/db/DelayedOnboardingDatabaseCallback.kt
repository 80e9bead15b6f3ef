/*
 * Saves the module types when the delayed-onboarding database is first created. onCreate builds
 * five ModuleTypeEntity values from the table names of five ModuleTypeTables constants and hands
 * them to a companion helper. That helper fetches the repository from the IncodeWelcome singleton
 * and passes both to the repository's dispatcher inside a Completable.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DelayedOnboardingDatabaseCallback : RoomDatabase.Callback() {

    companion object {
        private fun getDelayedOnboardingRepository(): DelayedOnboardingRepository {
            return IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent
                .getDelayedOnboardingRepository()
        }

        private fun saveModuleTypes(moduleTypes: Array<ModuleTypeEntity>) {
            // The repository lookup sits inside fromAction, so it also runs on the io scheduler
            // rather than on the thread that called onCreate.
            Completable.fromAction {
                val delayedOnboardingRepository = getDelayedOnboardingRepository()
                // Hands the repository and the module types to the repository's static dispatcher
                DelayedOnboardingRepository.dispatch(
                    arrayOf<Any>(delayedOnboardingRepository, moduleTypes),
                    -800373020, 800373023, System.identityHashCode(delayedOnboardingRepository))
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
    }

    /**
     * Room calls this when the database file is created. The save is fire-and-forget, so onCreate
     * returns before the rows are written.
     */
    override fun onCreate(database: SupportSQLiteDatabase) {
        super.onCreate(database)

        saveModuleTypes(arrayOf(
            ModuleTypeEntity(ModuleTypeTables.ID_SCAN.tableName()),
            ModuleTypeEntity(ModuleTypeTables.DOCUMENT_SCAN.tableName()),
            ModuleTypeEntity(ModuleTypeTables.FACE_MATCH.tableName()),
            ModuleTypeEntity(ModuleTypeTables.SELFIE_SCAN.tableName()),
            ModuleTypeEntity(ModuleTypeTables.PROCESS_ID.tableName())))
    }
}
