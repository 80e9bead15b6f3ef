package com.telrofen.welcome_sdk.data.remote;


import com.google.gson.Gson;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.*;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The onboarding backend as the repository sees it: each call sends its values as JSON (or a file)
 * to its endpoint and reads the answer into its bean.
 */
public class RemoteDataSource {

    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.get("application/octet-stream");

    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService smileToOnboardServiceUnsecured;
    private final VideoConferenceService videoConferenceServiceUnsecured;
    private final boolean enableLogging;

    public RemoteDataSource(SmileToOnboardService smileToOnboardService, VideoConferenceService videoConferenceService,
                            SmileToOnboardService smileToOnboardServiceUnsecured,
                            VideoConferenceService videoConferenceServiceUnsecured, boolean enableLogging) {
        this.smileToOnboardService = smileToOnboardService;
        this.videoConferenceService = videoConferenceService;
        this.smileToOnboardServiceUnsecured = smileToOnboardServiceUnsecured;
        this.videoConferenceServiceUnsecured = videoConferenceServiceUnsecured;
        this.enableLogging = enableLogging;
    }

    //region Plumbing

    private static <T> T read(Call<ResponseBody> call, Type type) throws IOException {
        Response<ResponseBody> response = call.execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        ResponseBody body = response.body();
        if (type == ResponseBody.class) {
            @SuppressWarnings("unchecked") T raw = (T) body;
            return raw;
        }
        @SuppressWarnings("unchecked") T value = (T) GSON.fromJson(body.string(), type);
        return value;
    }

    private static <T> Observable<T> request(Callable<Call<ResponseBody>> call, Type type) {
        return Observable.fromCallable(() -> RemoteDataSource.<T>read(call.call(), type));
    }

    /** The values in key, value order. */
    private static Map<String, Object> values(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static RequestBody json(Map<String, Object> values) {
        return RequestBody.create(GSON.toJson(values), JSON);
    }

    private <T> Observable<T> post(String token, String path, Class<T> type, Object... keyValues) {
        return request(() -> smileToOnboardService.post(token, path, json(values(keyValues))), type);
    }

    private <T> Observable<T> get(String token, String path, Class<T> type, Object... keyValues) {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, Object> entry : values(keyValues).entrySet()) {
            if (entry.getValue() != null) {
                query.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return request(() -> smileToOnboardService.get(token, path, query), type);
    }

    private <T> Observable<T> upload(String token, String path, File file,
                                     UploadProgressRequestBody.UploadProgressListener listener, Class<T> type) {
        return request(() -> {
            RequestBody body = RequestBody.create(file, OCTET);
            return smileToOnboardService.post(token, path,
                    listener == null ? body : new UploadProgressRequestBody(body, listener, false));
        }, type);
    }

    private <T> Observable<T> conference(String token, String path, Class<T> type, Object... keyValues) {
        return request(() -> videoConferenceService.post(token, path, json(values(keyValues))), type);
    }

    //endregion

    //region Session

    public Observable<ResponseOnboardingStart> startOnboarding(String configurationId, String interviewCode,
            Map<String, String> customFields, String externalId, String externalCustomerId) {
        return request(() -> smileToOnboardService.post(null, "startOnboarding", json(values("configurationId", configurationId,
                "interviewCode", interviewCode, "customFields", customFields, "externalId", externalId,
                "externalCustomerId", externalCustomerId))), ResponseBody.class)
                .map(body -> ResponseOnboardingStart.map((ResponseBody) body));
    }

    public Single<ResponseOnboardingStart> resumeOnboarding(String interviewId, String externalId, String externalCustomerId) {
        return request(() -> smileToOnboardService.post(null, "resumeOnboarding", json(values("interviewId", interviewId,
                "externalId", externalId, "externalCustomerId", externalCustomerId))), ResponseBody.class)
                .map(body -> ResponseOnboardingStart.map((ResponseBody) body)).singleOrError();
    }

    public Observable<ResponseFinishOnboarding> finishOnboarding(String token) {
        return post(token, "finishOnboarding", ResponseFinishOnboarding.class);
    }

    public Single<Map<String, Object>> getCustomConfig(String token) {
        return RemoteDataSource.<Map<String, Object>>request(() -> smileToOnboardService.get(token, "getCustomConfig",
                Collections.emptyMap()), Map.class).singleOrError();
    }

    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration(String token) {
        return get(token, "fetchFlowConfiguration", ResponseFlowConfiguration.class);
    }

    public Observable<ResponseFlowIndexes> fetchFlowIndexes(String token) {
        return get(token, "fetchFlowIndexes", ResponseFlowIndexes.class);
    }

    public Observable<ResponseFetchAllFlows> fetchAllFlows(String data) {
        return get(null, "fetchAllFlows", ResponseFetchAllFlows.class, "data", data);
    }

    public Observable<Flow> fetchFlow(String workflowId, String flowToken) {
        return get(flowToken, "fetchFlow", Flow.class, "workflowId", workflowId);
    }

    public Observable<List<Workflow>> fetchWorkflows(String items, int offset, int limit, String query) {
        return get(null, "fetchWorkflows", Workflow[].class, "items", items, "offset", offset, "limit", limit,
                "query", query).map(workflows -> Arrays.asList((Workflow[]) workflows));
    }

    public Observable<List<ResponseFeatureConfig>> fetchFeatureConfig(String token) {
        return get(token, "fetchFeatureConfig", ResponseFeatureConfig[].class)
                .map(features -> Arrays.asList((ResponseFeatureConfig[]) features));
    }

    public Observable<ResponseRegions> fetchRegions() {
        return get(null, "fetchRegions", ResponseRegions.class);
    }

    public Observable<ResponseAttachFlow> attachFlow(String token, List<String> flows, boolean canUnregisterFlow) {
        return post(token, "attachFlow", ResponseAttachFlow.class, "flows", flows, "canUnregisterFlow", canUnregisterFlow);
    }

    public Observable<ResponseWorkflowNode> getWorkflowRootNode(String token) {
        return get(token, "getWorkflowRootNode", ResponseWorkflowNode.class);
    }

    public Observable<ResponseWorkflowNode> processWorkflowNode(String token) {
        return post(token, "processWorkflowNode", ResponseWorkflowNode.class);
    }

    public Observable<ResponseGenerateInterviewCode> generateInterviewCode(String token) {
        return post(token, "generateInterviewCode", ResponseGenerateInterviewCode.class);
    }

    public Observable<ResponseSuccess> verifyInterviewCode(String token, String code) {
        return post(token, "verifyInterviewCode", ResponseSuccess.class, "code", code);
    }

    public Observable<ResponseResults> getResults(String token) {
        return get(token, "getResults", ResponseResults.class);
    }

    public Observable<ResponseResults> fetchResults(String token) {
        return get(token, "fetchResults", ResponseResults.class);
    }

    public Observable<ResponseFinished> checkResultsReady(String token) {
        return get(token, "checkResultsReady", ResponseFinished.class);
    }

    public Observable<ResponseFinished> isManualCorrectionFinished(String token) {
        return get(token, "isManualCorrectionFinished", ResponseFinished.class);
    }

    public Observable<ResponseSuccess> setManualIdCheckNeeded(String token, boolean needed) {
        return post(token, "setManualIdCheckNeeded", ResponseSuccess.class, "needed", needed);
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(String token, boolean needed) {
        return post(token, "setManualSelfieCheckNeeded", ResponseSuccess.class, "needed", needed);
    }

    public Observable<ResponseSuccess> submit(String token, String value) {
        return post(token, "submit", ResponseSuccess.class, "value", value);
    }

    public Single<ResponseSuccess> submitDynamicForm(String token, String formId, String formData, String interviewId) {
        return post(token, "submitDynamicForm", ResponseSuccess.class, "formId", formId, "formData", formData,
                "interviewId", interviewId).singleOrError();
    }

    //endregion

    //region Personal data

    public Observable<ResponseSuccess> addName(String token, String name) {
        return post(token, "addName", ResponseSuccess.class, "name", name);
    }

    public Observable<ResponseSuccess> addEmail(String token, String email, boolean turnOn) {
        return post(token, "addEmail", ResponseSuccess.class, "email", email, "turnOn", turnOn);
    }

    public Observable<ResponseSuccess> addPhone(String token, String phone, boolean checkValidity, boolean consent) {
        return post(token, "addPhone", ResponseSuccess.class, "phone", phone, "checkValidity", checkValidity,
                "consent", consent);
    }

    public Observable<ResponseAddCurp> addCurp(String token, String curp) {
        return post(token, "addCurp", ResponseAddCurp.class, "curp", curp);
    }

    public Observable<ResponseAddCurpV2> addCurpV2(String token, String mrzId, String curp, String cic,
            String ocrNumber, String fullName, String address) {
        return post(token, "addCurpV2", ResponseAddCurpV2.class, "mrzId", mrzId, "curp", curp, "cic", cic,
                "ocrNumber", ocrNumber, "fullName", fullName, "address", address);
    }

    public Observable<ResponseSuccess> addDocumentId(String token, String documentId) {
        return post(token, "addDocumentId", ResponseSuccess.class, "documentId", documentId);
    }

    public Observable<ResponseSuccess> addQrCodeText(String token, String text) {
        return post(token, "addQrCodeText", ResponseSuccess.class, "text", text);
    }

    public Observable<ResponseSuccess> addNfcData(String token, boolean checkValidity, NfcScanResult result) {
        return post(token, "addNfcData", ResponseSuccess.class, "checkValidity", checkValidity, "nfc", result);
    }

    public Observable<ResponseSuccess> addConsentInformation(String token, boolean isConsentChecked, String text) {
        return post(token, "addConsentInformation", ResponseSuccess.class, "checked", isConsentChecked, "text", text);
    }

    public Observable<ResponseSuccess> addUserConsent(String token, String userId, String version, boolean turnOn) {
        return post(token, "addUserConsent", ResponseSuccess.class, "userId", userId, "version", version,
                "turnOn", turnOn);
    }

    public Observable<ResponseConsent> fetchConsent(String token, String regulationType, String language, String type) {
        return get(token, "fetchConsent", ResponseConsent.class, "regulationType", regulationType, "language", language,
                "type", type);
    }

    public Single<ResponseBody> addGlobalWatchlistData(String token, GlobalWatchlistModel model) {
        return RemoteDataSource.<ResponseBody>request(() -> smileToOnboardService.post(token, "addGlobalWatchlistData",
                json(values("fields", model.getFields()))), ResponseBody.class).singleOrError();
    }

    public Observable<ResponseSuccess> updateIdInfo(String token, IdInfoModel idInfoModel, boolean enabled) {
        return post(token, "updateIdInfo", ResponseSuccess.class, "idInfo", idInfoModel, "enabled", enabled);
    }

    public Observable<ResponseSuccess> sendOtp(String token, OtpCommunicationChannel channel) {
        return post(token, "sendOtp", ResponseSuccess.class, "channel", channel.name());
    }

    public Observable<ResponseSuccess> compareOtp(String token, String code, OtpCommunicationChannel channel) {
        return post(token, "compareOtp", ResponseSuccess.class, "code", code, "channel", channel.name());
    }

    public Observable<ResponseSuccess> bankAccountLogin(String token, String username, String password, String bankId) {
        return post(token, "bankAccountLogin", ResponseSuccess.class, "username", username, "password", password,
                "bankId", bankId);
    }

    public Observable<ResponseDecryptedData> decrypt(String token, String data) {
        return post(token, "decrypt", ResponseDecryptedData.class, "data", data);
    }

    public Observable<ResponseSuccess> deleteCustomer(String token, String customerId) {
        return post(token, "deleteCustomer", ResponseSuccess.class, "customerId", customerId);
    }

    public Observable<ResponseSuccess> deleteUser(String token, String userId) {
        return post(token, "deleteUser", ResponseSuccess.class, "userId", userId);
    }

    public Observable<ResponseApproveCustomer> approve(String token, String businessTagId) {
        return post(token, "approve", ResponseApproveCustomer.class, "businessTagId", businessTagId);
    }

    public Single<ResponseValidateRfc> validateRfc(String token, String rfc) {
        return post(token, "validateRfc", ResponseValidateRfc.class, "rfc", rfc).singleOrError();
    }

    public Observable<ResponseGeolocation> sendGeolocation(String token, double latitude, double longitude,
            String latSig, String lonSig, String latPrecision, String lonPrecision, String altitude, String altSig,
            String altPrecision, String speed, String speedSig) {
        return post(token, "sendGeolocation", ResponseGeolocation.class, "latitude", latitude, "longitude", longitude,
                "latSig", latSig, "lonSig", lonSig, "latPrecision", latPrecision, "lonPrecision", lonPrecision,
                "altitude", altitude, "altSig", altSig, "altPrecision", altPrecision, "speed", speed,
                "speedSig", speedSig);
    }

    public Observable<ResponseDeviceFingerprint> sendDeviceInfo(String token, String deviceModel, String osVersion,
            String sdkVersion, String fingerprintHash) {
        return post(token, "sendDeviceInfo", ResponseDeviceFingerprint.class, "deviceModel", deviceModel,
                "osVersion", osVersion, "sdkVersion", sdkVersion, "hash", fingerprintHash);
    }

    public Observable<ResponseSuccess> sendUnsafeEnvironment(String token) {
        return post(token, "sendUnsafeEnvironment", ResponseSuccess.class);
    }

    //endregion

    //region Documents

    public Observable<ResponseIdScan> uploadIdScan(String token, UploadIdScanRequest request) {
        return post(token, "uploadIdScan", ResponseIdScan.class, "base64Image", request.getImage());
    }

    public Observable<ResponseIdScan> sendBackIdScan(String token, UploadIdScanRequest request) {
        return post(token, "sendBackIdScan", ResponseIdScan.class, "base64Image", request.getImage());
    }

    public Observable<ResponseSuccess> processId(String token, String queueName, boolean enabled) {
        return post(token, "processId", ResponseSuccess.class, "queueName", queueName, "enabled", enabled);
    }

    public Observable<ResponseIdSummary> fetchIdSummary(String token) {
        return get(token, "fetchIdSummary", ResponseIdSummary.class);
    }

    public Observable<ResponseOCRData> getOcrData(String token, boolean idBack) {
        return get(token, "getOcrData", ResponseOCRData.class, "back", idBack);
    }

    public Observable<ResponseOCRData> fetchOCRData(String imagePath, boolean idBack) {
        return get(null, "fetchOCRData", ResponseOCRData.class, "imagePath", imagePath, "back", idBack);
    }

    public Observable<ResponseGetImages> getImages(String token, ImageType[] imageTypes, boolean raw) {
        String[] names = new String[imageTypes.length];
        for (int i = 0; i < imageTypes.length; i++) {
            names[i] = imageTypes[i].name();
        }
        return post(token, "getImages", ResponseGetImages.class, "images", names, "raw", raw);
    }

    public Observable<ResponseSuccess> sendDocumentScan(String token, DocumentType type, File image,
            String idSecondary, UploadProgressRequestBody.UploadProgressListener listener, int side) {
        return upload(token, "sendDocumentScan/" + type.getType() + "/" + side
                + (idSecondary == null ? "" : "/" + idSecondary), image, listener, ResponseSuccess.class);
    }

    public Observable<ResponseSuccess> sendSignature(String token, File image,
            UploadProgressRequestBody.UploadProgressListener listener) {
        return upload(token, "sendSignature", image, listener, ResponseSuccess.class);
    }

    public Observable<ResponseSuccess> sendZoomedFrame(String token, String code, String imgBase64) {
        return post(token, "sendZoomedFrame", ResponseSuccess.class, "code", code, "base64Image", imgBase64);
    }

    public Observable<ResponseSuccess> processAddressStatement(String token) {
        return post(token, "processAddressStatement", ResponseSuccess.class);
    }

    public Observable<ResponseSuccess> processPaymentProof(String token) {
        return post(token, "processPaymentProof", ResponseSuccess.class);
    }

    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo(String token) {
        return get(token, "getPaymentProofInfo", ResponsePaymentProofInfo.class);
    }

    public Observable<ResponseMedicalDoc> processMedicalDoc(String token) {
        return post(token, "processMedicalDoc", ResponseMedicalDoc.class);
    }

    public Observable<ResponseSuccess> processLaborHistory(String token, String value) {
        return post(token, "processLaborHistory", ResponseSuccess.class, "value", value);
    }

    public Observable<ResponseSuccess> processCustomWatchlist(String token) {
        return post(token, "processCustomWatchlist", ResponseSuccess.class);
    }

    public Observable<ResponseGovernmentValidation> processGovernmentValidation(String token) {
        return post(token, "processGovernmentValidation", ResponseGovernmentValidation.class);
    }

    public Observable<ResponseAntifraud> processAntifraud(String token) {
        return post(token, "processAntifraud", ResponseAntifraud.class);
    }

    public Observable<ResponseEKYC> submitEkycForm(String token, EKYCForm form) {
        return post(token, "submitEkycForm", ResponseEKYC.class, "fields", form.getFields());
    }

    public Observable<ResponseEKYB> requestEkyb(String token, EKYBForm form) {
        return post(token, "requestEkyb", ResponseEKYB.class, "fields", form.getFields());
    }

    public Observable<ResponseAddNOM151Archive> addNOM151Archive(String token) {
        return post(token, "addNOM151Archive", ResponseAddNOM151Archive.class);
    }

    //endregion

    //region Faces

    public Observable<ResponseAddFace> addFace(String token, String faceBase64, Map<String, Float> metadata,
                                               boolean skipValidation) {
        return post(token, "addFace", ResponseAddFace.class, "base64Image", faceBase64, "metadata", metadata,
                "skipValidation", skipValidation);
    }

    public Observable<ResponseAddFace> addFace(String token, String faceBase64, Map<String, Float> metadata,
                                               CaptureType captureType) {
        return post(token, "addFace", ResponseAddFace.class, "base64Image", faceBase64, "metadata", metadata,
                "captureType", captureType.name());
    }

    public Single<ResponseSuccess> addVoiceConsentFace(String token, String faceName, float confidence, float side) {
        return post(token, "addVoiceConsentFace", ResponseSuccess.class, "faceName", faceName,
                "confidence", confidence, "side", side).singleOrError();
    }

    public Single<ResponseProcessFace> processFace(String token, FaceMatch.MatchType matchType, boolean skipValidation) {
        return post(token, "processFace", ResponseProcessFace.class, "matchType", matchType.name(),
                "skipValidation", skipValidation).singleOrError();
    }

    public Observable<ResponseProcessFace> processFaceVideoSelfie(String token, boolean enabled) {
        return post(token, "processFaceVideoSelfie", ResponseProcessFace.class, "enabled", enabled);
    }

    public Observable<ResponseVerifyFace> verifyFace(String token, String id, String interviewId) {
        return post(token, "verifyFace", ResponseVerifyFace.class, "id", id, "interviewId", interviewId);
    }

    public Observable<ResponseInitFaceAuth> initFaceAuth(String value) {
        return post(null, "initFaceAuth", ResponseInitFaceAuth.class, "value", value);
    }

    public Single<ResponseFaceLogin> loginFaceOneToN(String faceBase64, String faceTemplate, Map<String, Float> metadata,
            boolean serverLiveness, String transactionId, long timestamp) {
        return post(null, "loginFaceOneToN", ResponseFaceLogin.class, "base64Image", faceBase64, "template", faceTemplate,
                "metadata", metadata, "serverLiveness", serverLiveness, "transactionId", transactionId,
                "timestamp", timestamp).singleOrError();
    }

    public Single<ResponseFaceLogin> loginFaceOneToOne(String customerUUID, String faceBase64, Map<String, Float> metadata,
            String faceTemplate, boolean serverLiveness, String transactionId, long timestamp) {
        return post(null, "loginFaceOneToOne", ResponseFaceLogin.class, "customerUUID", customerUUID,
                "base64Image", faceBase64, "metadata", metadata, "template", faceTemplate,
                "serverLiveness", serverLiveness, "transactionId", transactionId, "timestamp", timestamp)
                .singleOrError();
    }

    public Observable<ResponseFaceTemplate> getFaceTemplate(String customerId, String faceBase64, String apiKey,
                                                            String transactionId) {
        return post(null, "getFaceTemplate", ResponseFaceTemplate.class, "customerId", customerId,
                "base64Image", faceBase64, "apiKey", apiKey, "transactionId", transactionId);
    }

    public Observable<ResponseBody> getBlocklistTemplates(String key) {
        return request(() -> smileToOnboardServiceUnsecured.get(key, "getBlocklistTemplates",
                Collections.emptyMap()), ResponseBody.class);
    }

    public Observable<ResponseSuccess> insertLivenessStat(String deviceFingerprint, float f, float f1, float f2,
            float f3, float f4, float f5, FaceProcessingUtils.DetectionData data, String s, String s1,
            SelfieScan.FaceAuthMode mode) {
        return post(null, "insertLivenessStat", ResponseSuccess.class, "device", deviceFingerprint,
                "values", new float[]{f, f1, f2, f3, f4, f5}, "value", s, "extra", s1,
                "faceAuthMode", mode == null ? null : mode.name());
    }

    public Single<ResponseSuccess> updateLivenessStat(String token, String type, float first, float second, float third,
            float fourth, FaceProcessingUtils.DetectionData detectionData, String extra, boolean flag, float value,
            SelfieScan.FaceAuthMode faceAuthMode) {
        return post(token, "updateLivenessStat", ResponseSuccess.class, "type", type,
                "values", new float[]{first, second, third, fourth}, "extra", extra,
                "flag", flag, "value", value, "faceAuthMode", faceAuthMode == null ? null : faceAuthMode.name())
                .singleOrError();
    }

    //endregion

    //region Video selfie and conference

    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl(String token) {
        return post(token, "generateVideoSelfieUrl", ResponseGenerateVideoSelfieUrl.class);
    }

    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(String customerId,
                                                                                        String sessionId) {
        return post(null, "generateSessionRecordingUploadUrl", ResponseGenerateSessionRecordingUrl.class,
                "customerId", customerId, "sessionId", sessionId).singleOrError();
    }

    public Single<ResponseBody> uploadVideo(String url, File file) {
        return upload(null, "uploadVideo/" + url, file, null, ResponseBody.class)
                .singleOrError();
    }

    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String token, String id) {
        return post(token, "getExternalScreenshotUploadUrl", ResponseExternalScreenGenerateUploadUrl.class, "id", id);
    }

    public Observable<ResponseBody> uploadExternalScreenshot(String id, File file) {
        return upload(null, "uploadExternalScreenshot/" + id, file, null, ResponseBody.class);
    }

    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(String token, int count, boolean enabled) {
        return get(token, "getQuestionAndAnswer", ResponseVideoSelfieQuestions.class, "count", count,
                "enabled", enabled);
    }

    public Observable<ResponseSuccess> addSpeech(String token, File file) {
        return upload(token, "addSpeech", file, null, ResponseSuccess.class);
    }

    public Observable<ResponseCompareId> videoSelfieCompareFrontId(String token, String id) {
        return post(token, "videoSelfieCompareFrontId", ResponseCompareId.class, "id", id);
    }

    public Observable<ResponseCompareId> videoSelfieCompareBackId(String token, String id) {
        return post(token, "videoSelfieCompareBackId", ResponseCompareId.class, "id", id);
    }

    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String token, String id) {
        return post(token, "videoSelfieCompareFrontIdOcr", ResponseSuccess.class, "id", id);
    }

    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String token, String id) {
        return post(token, "videoSelfieCompareBackIdOcr", ResponseSuccess.class, "id", id);
    }

    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String token, String email) {
        return conference(token, "addCustomerToInterviewQueue", ResponseAddToQueue.class, "email", email);
    }

    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String token, String id) {
        return conference(token, "getCustomerInterviewPosition", ResponseGetCustomerQueuePosition.class, "id", id);
    }

    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo(String token) {
        return conference(token, "getInterviewerInfo", ResponseGetInterviewerInfo.class);
    }

    public Single<ResponseCreateSession> createOpenTokSession(String token, String interactionId) {
        return conference(token, "createOpenTokSession", ResponseCreateSession.class, "interactionId", interactionId)
                .singleOrError();
    }

    public Single<ResponseSuccess> startOpenTokStreamRecording(String token, String sessionId, String streamId,
                                                               String extra) {
        return conference(token, "startOpenTokStreamRecording", ResponseSuccess.class, "sessionId", sessionId,
                "streamId", streamId, "extra", extra).singleOrError();
    }

    public Single<ResponseSuccess> stopOpenTokStreamRecording(String token, String streamId) {
        return conference(token, "stopOpenTokStreamRecording", ResponseSuccess.class, "streamId", streamId).singleOrError();
    }

    //endregion

    //region Events

    public Observable<ResponseInterviewEventsSingle> sendEvent(String token, InterviewEvent event) {
        return post(token, "sendEvent", ResponseInterviewEventsSingle.class, "event", event);
    }

    public Observable<ResponseSuccess> sendEvents(String token, List<InterviewEvent> events) {
        return post(token, "sendEvents", ResponseSuccess.class, "events", events);
    }

    public Observable<ResponseSignature> getEventsSignature(String token) {
        return get(token, "getEventsSignature", ResponseSignature.class);
    }

    public Observable<ResponseEventReport> getEventReport(String token, String id, File file) {
        return upload(token, "getEventReport/" + id, file, null, ResponseEventReport.class);
    }

    public Single<ResponseBody> getPublicKeyE2EE(String token) {
        return RemoteDataSource.<ResponseBody>request(() -> smileToOnboardService.get(token, "getPublicKeyE2EE",
                Collections.emptyMap()), ResponseBody.class).singleOrError();
    }

    //endregion

    /**
     * The reflective entry the repository calls: args[0] is this source, the rest the call's arguments;
     * first + second names the call.
     */
    @SuppressWarnings("unchecked")
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        switch (first + second) {
            case 0:
                return source.getInterviewerInfo((String) args[1]);
            case 1:
                return source.setManualSelfieCheckNeeded((String) args[1], (Boolean) args[2]);
            case 2:
                return source.submitDynamicForm((String) args[1], (String) args[2], (String) args[3], (String) args[4]);
            case 3:
                return source.addSpeech((String) args[1], (File) args[2]);
            case 4:
                return source.requestEkyb((String) args[1], (EKYBForm) args[2]);
            case 5:
                return source.startOnboarding((String) args[1], (String) args[2], (Map<String, String>) args[3],
                        (String) args[4], (String) args[5]);
            case 6:
                return source.addCurpV2((String) args[1], (String) args[2], (String) args[3], (String) args[4],
                        (String) args[5], (String) args[6], (String) args[7]);
            case 7:
                return source.fetchRegions();
            case 8:
                return source.createOpenTokSession((String) args[1], (String) args[2]);
            case 9:
                return source.sendDocumentScan((String) args[1], (DocumentType) args[2], (File) args[3],
                        (String) args[4], (UploadProgressRequestBody.UploadProgressListener) args[5], (Integer) args[6]);
            case 10:
                return source.getCustomerInterviewPosition((String) args[1], (String) args[2]);
            case 11:
                return source.getCustomConfig((String) args[1]);
            case 13:
                return source.sendUnsafeEnvironment((String) args[1]);
            case 14:
                return source.sendDeviceInfo((String) args[1], (String) args[2], (String) args[3], (String) args[4],
                        (String) args[5]);
            case 15:
                return source.attachFlow((String) args[1], (List<String>) args[2], (Boolean) args[3]);
            case 16:
                return source.addName((String) args[1], (String) args[2]);
            case 17:
                return source.getEventReport((String) args[1], (String) args[2], (File) args[3]);
            case 18:
                return source.sendEvents((String) args[1], (List<InterviewEvent>) args[2]);
            case 19:
                return source.videoSelfieCompareBackIdOcr((String) args[1], (String) args[2]);
            case 20:
                return source.addEmail((String) args[1], (String) args[2], (Boolean) args[3]);
            case 21:
                return source.processAntifraud((String) args[1]);
            default:
                throw new IllegalArgumentException("dispatch case " + (first + second));
        }
    }
}
