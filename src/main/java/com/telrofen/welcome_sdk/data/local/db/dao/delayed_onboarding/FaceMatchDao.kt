package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** The face match steps recorded offline. */
@Dao
interface FaceMatchDao {

    @Insert
    fun insertFaceMatch(entity: FaceMatchEntity): Single<Long>

    @Query("SELECT * FROM face_match WHERE id = :id")
    fun getFaceMatchById(id: Long): Maybe<FaceMatchEntity>

    @Update
    fun updateFaceMatch(entity: FaceMatchEntity): Completable

    @Query("DELETE FROM face_match")
    fun deleteAll(): Completable
}
