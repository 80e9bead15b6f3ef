/*
 * Dagger module that builds the local delayed-onboarding repositories, each on top of the single
 * DelayedOnboardingDatabase the graph supplies. Methods carrying @Provides with @ApplicationScope
 * give the component one instance per component, so every injection site shares that repository
 * and its database. Only DelayedOnboardingRepository also takes the Application.
 */
package com.telrofen.welcome_sdk.commons.modules

import android.app.Application
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import dagger.Module
import dagger.Provides

@Module
class DelayedOnboardingRepositoryModule {

    @ApplicationScope
    @Provides
    fun providesDelayedOnboardingRepository(
        db: DelayedOnboardingDatabase,
        application: Application
    ): DelayedOnboardingRepository {
        return DelayedOnboardingRepository(
            db,
            application
        )
    }

    /**
     * Like the providers below, this one needs only the database, which the graph must also
     * provide.
     */
    @ApplicationScope
    @Provides
    fun providesIdScanModuleRepository(db: DelayedOnboardingDatabase): IdScanModuleRepository {
        return IdScanModuleRepository(
            db
        )
    }

    @ApplicationScope
    @Provides
    fun providesDocumentScanModuleRepository(db: DelayedOnboardingDatabase): DocumentScanModuleRepository {
        return DocumentScanModuleRepository(
            db
        )
    }

    @ApplicationScope
    @Provides
    fun providesProcessIdModuleRepository(db: DelayedOnboardingDatabase): ProcessIdModuleRepository {
        return ProcessIdModuleRepository(
            db
        )
    }

    @ApplicationScope
    @Provides
    fun providesSelfieScanModuleRepository(db: DelayedOnboardingDatabase): SelfieScanModuleRepository {
        return SelfieScanModuleRepository(
            db
        )
    }

    fun providesFaceMatchModuleRepository(db: DelayedOnboardingDatabase): FaceMatchModuleRepository {
        return FaceMatchModuleRepository(
            db
        )
    }
}
