package com.telrofen.welcome_sdk.data.local

import android.app.Application
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telrofen.welcome_sdk.CommonConfig
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

/**
 * What the SDK keeps on the device: the session and the user's profile in the SDK's preferences,
 * captured images in the app's files, and known faces in the welcome database.
 */
class LocalDataSource @Inject constructor(
    private val application: Application,
    private val preferences: SharedPreferences,
    private val database: WelcomeDatabase
) {
    private val gson = Gson()

    fun getAddress(): String? = preferences.getString("address", null)

    fun setAddress(value: String?) = putString("address", value)

    fun getBirthDate(): String? = preferences.getString("birthDate", null)

    fun setBirthDate(value: String?) = putString("birthDate", value)

    fun getBirthDateSecondId(): String? = preferences.getString("birthDateSecondId", null)

    fun setBirthDateSecondId(value: String?) = putString("birthDateSecondId", value)

    fun getCity(): String? = preferences.getString("city", null)

    fun setCity(value: String?) = putString("city", value)

    fun getColony(): String? = preferences.getString("colony", null)

    fun setColony(value: String?) = putString("colony", value)

    fun getCurp(): String? = preferences.getString("curp", null)

    fun setCurp(value: String?) = putString("curp", value)

    fun getCurrentLocation(): String? = preferences.getString("currentLocation", null)

    fun setCurrentLocation(value: String?) = putString("currentLocation", value)

    fun getCustomerToken(): String? = preferences.getString("customerToken", null)

    fun setCustomerToken(value: String?) = putString("customerToken", value)

    fun getCustomerUUID(): String? = preferences.getString("customerUUID", null)

    fun setCustomerUUID(value: String?) = putString("customerUUID", value)

    fun getDocumentNumber(): String? = preferences.getString("documentNumber", null)

    fun setDocumentNumber(value: String?) = putString("documentNumber", value)

    fun getDocumentNumberSecondId(): String? = preferences.getString("documentNumberSecondId", null)

    fun setDocumentNumberSecondId(value: String?) = putString("documentNumberSecondId", value)

    fun getExpireAt(): String? = preferences.getString("expireAt", null)

    fun setExpireAt(value: String?) = putString("expireAt", value)

    fun getExpireAtSecondId(): String? = preferences.getString("expireAtSecondId", null)

    fun setExpireAtSecondId(value: String?) = putString("expireAtSecondId", value)

    fun getExternalCustomerId(): String? = preferences.getString("externalCustomerId", null)

    fun setExternalCustomerId(value: String?) = putString("externalCustomerId", value)

    fun getExternalId(): String? = preferences.getString("externalId", null)

    fun setExternalId(value: String?) = putString("externalId", value)

    fun getFirstName(): String? = preferences.getString("firstName", null)

    fun setFirstName(value: String?) = putString("firstName", value)

    fun getFullName(): String? = preferences.getString("fullName", null)

    fun setFullName(value: String?) = putString("fullName", value)

    fun getFullNameSecondId(): String? = preferences.getString("fullNameSecondId", null)

    fun setFullNameSecondId(value: String?) = putString("fullNameSecondId", value)

    fun getGender(): String? = preferences.getString("gender", null)

    fun setGender(value: String?) = putString("gender", value)

    fun getGivenNameMrz(): String? = preferences.getString("givenNameMrz", null)

    fun setGivenNameMrz(value: String?) = putString("givenNameMrz", value)

    fun getHouseNumber(): String? = preferences.getString("houseNumber", null)

    fun setHouseNumber(value: String?) = putString("houseNumber", value)

    fun getIdCic(): String? = preferences.getString("idCic", null)

    fun setIdCic(value: String?) = putString("idCic", value)

    fun getInterviewCode(): String? = preferences.getString("interviewCode", null)

    fun setInterviewCode(value: String?) = putString("interviewCode", value)

    fun getInterviewId(): String? = preferences.getString("interviewId", null)

    fun setInterviewId(value: String?) = putString("interviewId", value)

    fun getInterviewSessionId(): String? = preferences.getString("interviewSessionId", null)

    fun setInterviewSessionId(value: String?) = putString("interviewSessionId", value)

    fun getInterviewToken(): String? = preferences.getString("interviewToken", null)

    fun setInterviewToken(value: String?) = putString("interviewToken", value)

    fun getIssuingCountry(): String? = preferences.getString("issuingCountry", null)

    fun setIssuingCountry(value: String?) = putString("issuingCountry", value)

    fun getLastName(): String? = preferences.getString("lastName", null)

    fun setLastName(value: String?) = putString("lastName", value)

    fun getLastNameMrz(): String? = preferences.getString("lastNameMrz", null)

    fun setLastNameMrz(value: String?) = putString("lastNameMrz", value)

    fun getMiddleName(): String? = preferences.getString("middleName", null)

    fun setMiddleName(value: String?) = putString("middleName", value)

    fun getModelAndLibsPath(): String? = preferences.getString("modelAndLibsPath", null)

    fun setModelAndLibsPath(value: String?) = putString("modelAndLibsPath", value)

    fun getPoaCity(): String? = preferences.getString("poaCity", null)

    fun setPoaCity(value: String?) = putString("poaCity", value)

    fun getPoaPostalCode(): String? = preferences.getString("poaPostalCode", null)

    fun setPoaPostalCode(value: String?) = putString("poaPostalCode", value)

    fun getPoaState(): String? = preferences.getString("poaState", null)

    fun setPoaState(value: String?) = putString("poaState", value)

    fun getPoaStreet(): String? = preferences.getString("poaStreet", null)

    fun setPoaStreet(value: String?) = putString("poaStreet", value)

    fun getPostalCode(): String? = preferences.getString("postalCode", null)

    fun setPostalCode(value: String?) = putString("postalCode", value)

    fun getState(): String? = preferences.getString("state", null)

    fun setState(value: String?) = putString("state", value)

    fun getStreet(): String? = preferences.getString("street", null)

    fun setStreet(value: String?) = putString("street", value)

    fun getToken(): String? = preferences.getString("token", null)

    fun setToken(value: String?) = putString("token", value)

    fun isEnabledRotationOnRetakeScreen() = preferences.getBoolean("enableRotationOnRetakeScreen", false)

    fun saveEnableRotationOnRetakeScreen(value: Boolean) = putBoolean("enableRotationOnRetakeScreen", value)

    fun isExternalTokenUsed() = preferences.getBoolean("externalTokenUsed", false)

    fun saveExternalTokenUsage(value: Boolean) = putBoolean("externalTokenUsed", value)

    fun isProcessNfcData() = preferences.getBoolean("processNfcData", false)

    fun saveProcessNfcData(value: Boolean) = putBoolean("processNfcData", value)

    fun isShowNfcSymbolConfirmationScreen() = preferences.getBoolean("showNfcSymbolConfirmationScreen", false)

    fun saveShowNfcSymbolConfirmationScreen(value: Boolean) = putBoolean("showNfcSymbolConfirmationScreen", value)

    fun isShowRetakeScreenForAutoCapture() = preferences.getBoolean("showRetakeScreenForAutoCapture", false)

    fun saveShowRetakeScreenForAutoCapture(value: Boolean) = putBoolean("showRetakeScreenForAutoCapture", value)

    fun isShowRetakeScreenForManualCapture() = preferences.getBoolean("showRetakeScreenForManualCapture", false)

    fun saveShowRetakeScreenForManualCapture(value: Boolean) = putBoolean("showRetakeScreenForManualCapture", value)

    fun setCic(cic: String?) = setIdCic(cic)

    fun getPersistedCommonConfig(): CommonConfig? = read("commonConfig", CommonConfig::class.java)

    fun saveCommonConfig(config: CommonConfig?) = write("commonConfig", config)

    fun getPersistedSessionConfig(): SessionConfig? = read("sessionConfig", SessionConfig::class.java)

    fun saveSessionConfig(config: SessionConfig?) = write("sessionConfig", config)

    fun getPersistedServerConfig(): ResponseOnboardingStart? = read("serverConfig", ResponseOnboardingStart::class.java)

    fun saveServerConfig(config: ResponseOnboardingStart?) = write("serverConfig", config)

    fun getIdFrontResult(): IdScanResult? = read("idFrontResult", IdScanResult::class.java)

    fun saveIdFrontResult(result: IdScanResult?) = write("idFrontResult", result)

    fun getIdBackResult(): IdScanResult? = read("idBackResult", IdScanResult::class.java)

    fun saveIdBackResult(result: IdScanResult?) = write("idBackResult", result)

    fun getTemplate(): TemplateModel? = read("template", TemplateModel::class.java)

    fun getNfcIdType(): IdScan.IdType? = preferences.getString("nfcIdType", null)?.let { IdScan.IdType.valueOf(it) }

    fun saveNfcIdType(idType: IdScan.IdType?) = putString("nfcIdType", idType?.name)

    fun getIdType(category: IdCategory): IdScan.IdType? =
        preferences.getString("idType" + category.name, null)?.let { IdScan.IdType.valueOf(it) }

    fun saveIdType(idType: IdScan.IdType?, category: IdCategory) = putString("idType" + category.name, idType?.name)

    fun getPersistedFeatureConfig(): Single<Map<String, Boolean>> = Single.fromCallable {
        preferences.getString("featureConfig", null)?.let {
            gson.fromJson<Map<String, Boolean>>(it, object : TypeToken<Map<String, Boolean>>() {}.type)
        } ?: emptyMap()
    }

    fun saveFeatureConfig(features: Map<String, Boolean>) = write("featureConfig", features)

    fun getImagesDirectory(): File = directory(application.getExternalFilesDir(null) ?: application.filesDir, "images")

    fun getInternalImagesDirectory(): File = directory(application.filesDir, "images")

    fun getDownloadsDirectory(): File = directory(application.filesDir, "downloads")

    fun getScreenRecordingsDirectory(): File = directory(application.filesDir, "screen_recordings")

    fun addFace(face: FaceInfo) {
        database.faceInfoDao().addFaceInfo(face).subscribeOn(Schedulers.io()).subscribe()
    }

    fun setFaces(faces: List<FaceInfo>) {
        database.faceInfoDao().setFaceInfos(faces).subscribeOn(Schedulers.io()).subscribe()
    }

    fun getFaces(): Maybe<List<FaceInfo>> = database.faceInfoDao().getFaceInfos()

    fun getAllTemplates(): List<TemplateModel> = getFaces().blockingGet(emptyList()).map { TemplateModel(it.template) }

    fun getFacesByCustomerId(customerUUID: String): Maybe<List<FaceInfo>> =
        database.faceInfoDao().getFaceInfosByCustomerId(customerUUID)

    fun removeFace(customerUUID: String) {
        database.faceInfoDao().removeFaceInfo(customerUUID).subscribeOn(Schedulers.io()).subscribe()
    }

    /** Forgets the session and the profile; known faces stay. */
    fun clearAll() {
        preferences.edit().clear().apply()
    }

    private fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    private fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    private fun <T> read(key: String, type: Class<T>): T? = preferences.getString(key, null)?.let { gson.fromJson(it, type) }

    private fun write(key: String, value: Any?) = putString(key, value?.let { gson.toJson(it) })

    private fun directory(parent: File, name: String): File = File(parent, name).apply { mkdirs() }

    companion object {
        /** Reflective entry the repository calls; the case is first + second. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? {
            val source = args[0] as LocalDataSource
            return when (first + second) {
                0 -> source.getFacesByCustomerId(args[1] as String)
                1 -> source.setGivenNameMrz(args[1] as String?)
                2 -> source.isShowRetakeScreenForManualCapture()
                3 -> source.setColony(args[1] as String?)
                4 -> source.setPoaState(args[1] as String?)
                5 -> source.saveFeatureConfig(args[1] as Map<String, Boolean>)
                7 -> source.getInterviewId()
                8 -> source.saveShowRetakeScreenForManualCapture(args[1] as Boolean)
                9 -> source.getStreet()
                10 -> source.setBirthDate(args[1] as String?)
                11 -> source.getAllTemplates()
                13 -> source.saveProcessNfcData(args[1] as Boolean)
                14 -> source.getScreenRecordingsDirectory()
                15 -> source.setState(args[1] as String?)
                16 -> source.setIdCic(args[1] as String?)
                17 -> source.setCustomerToken(args[1] as String?)
                18 -> source.setExternalId(args[1] as String?)
                20 -> source.getIdType(args[1] as IdCategory)
                22 -> source.getExpireAt()
                23 -> source.saveExternalTokenUsage(args[1] as Boolean)
                25 -> source.getGivenNameMrz()
                27 -> source.setPoaStreet(args[1] as String?)
                29 -> source.getModelAndLibsPath()
                else -> throw IllegalArgumentException("dispatch case ${first + second}")
            }
        }
    }
}
