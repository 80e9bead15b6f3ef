/*
 * Declares reactive storage for FaceInfo records: writes return Completable, reads return Maybe,
 * and lookup and removal are keyed by customer UUID.
 */
package com.telrofen.welcome_sdk.data.local.db.dao

import com.telrofen.welcome_sdk.data.local.FaceInfo

import io.reactivex.Completable
import io.reactivex.Maybe

interface FaceInfoDao {

    fun addFaceInfo(faceInfo: FaceInfo): Completable

    fun setFaceInfos(faces: List<FaceInfo>): Completable

    fun getFaceInfos(): Maybe<List<FaceInfo>>

    fun getFaceInfosByCustomerId(customerUUID: String): Maybe<List<FaceInfo>>

    fun deleteFaceInfos(): Completable

    fun removeFaceInfo(customerUUID: String): Completable

}
