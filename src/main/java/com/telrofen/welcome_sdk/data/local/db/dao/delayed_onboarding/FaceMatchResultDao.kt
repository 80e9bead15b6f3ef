package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity
import io.reactivex.Completable
import io.reactivex.Single

/** The backend's answers to the face matches synced later. */
@Dao
interface FaceMatchResultDao {

    @Insert
    fun insertFaceMatchResult(entity: FaceMatchResultEntity): Single<Long>

    @Query("DELETE FROM face_match_result")
    fun deleteAll(): Completable
}
