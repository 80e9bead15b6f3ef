package com.telrofen.welcome_sdk.commons.utils

import android.util.Pair
import com.telrofen.recogkitandroid.RecogKitAndroid
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo
import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.local.FaceInfo

/** The selfie step's use of the recognition kit: the set of known faces, templates and predictions. */
object RecogKitUtils {

    @JvmStatic
    fun trainRecogKitWithFaceInfos(recogKit: RecogKitAndroid, faceInfos: List<FaceInfo>) {
        faceInfos.forEach { info -> info.template?.let { recogKit.addFace(it, info.name ?: info.customerUUID) } }
    }

    @JvmStatic
    fun clearRecogKitRecognitionSet(recogKit: RecogKitAndroid) = recogKit.clearFaces()

    /** The template of the detected face; none without one. */
    @JvmStatic
    fun getTemplateFromDetectionData(recogKit: RecogKitAndroid, data: FaceProcessingUtils.DetectionData): TemplateModel? =
        data.face?.let { TemplateModel(recogKit.getTemplate(data.bitmap, it)) }

    @JvmStatic
    fun getFaceInfoFromDetectionData(recogKit: RecogKitAndroid, data: FaceProcessingUtils.DetectionData): RecognitionFaceInfo? =
        getTemplateFromDetectionData(recogKit, data)?.template?.let { RecognitionFaceInfo(it) }

    /** The known face that [faceInfo] matches best, with its confidence; none while no face is known. */
    @JvmStatic
    fun predictFace(recogKit: RecogKitAndroid, faceInfo: RecognitionFaceInfo?): RecognitionFaceInfo? =
        faceInfo?.let { info -> recogKit.predict(info.template)?.let { RecognitionFaceInfo(info.template, it.name, it.confidence) } }

    @JvmStatic
    fun predictFaceInfo(recogKit: RecogKitAndroid, template: String?): Pair<String, Float>? =
        template?.let { recogKit.predict(it) }?.let { Pair(it.name, it.confidence) }
}
