package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** The documents captured offline. */
@Dao
interface DocumentScanDao {

    @Insert
    fun insertDocumentScan(entity: DocumentScanEntity): Single<Long>

    @Query("SELECT * FROM document_scan WHERE id = :id")
    fun getDocumentScanById(id: Long): Maybe<DocumentScanEntity>

    @Update
    fun update(entity: DocumentScanEntity): Completable

    @Query("SELECT * FROM document_scan WHERE isFinished = 1 AND path IS NOT NULL")
    fun getFilesForDeletion(): Single<List<DocumentScanEntity>>

    @Query("DELETE FROM document_scan")
    fun deleteAll(): Completable
}
