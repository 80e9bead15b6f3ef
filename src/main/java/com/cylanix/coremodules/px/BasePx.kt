/*
 * Connects app networking to the EvreRen SDK through the wrapper, passing the current appId on
 * every call. Until initialize or a reset sets it, appId is empty. handleFailedRequest hands a
 * blocked response to the wrapper, then suspends on a CompletableDeferred until the challenge
 * callback reports an outcome. The reset methods restart the wrapper and suspend until its start
 * callback reports success or failure. Failed starts are logged as events on the injected scope.
 */
package com.cylanix.coremodules.px

import android.app.Application
import android.content.Context
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.px.contract.Event
import com.cylanix.coremodules.px.contract.PxResult
import com.evreren.mobile_sdk.EvreRenChallengeResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BasePx(
  private val ioc: ICoreIoC,
  private val cookiesPlugin: ICookiesPlugin,
  private val wrapper: IPxWrapper,
  private val converter: IConvertToAppId,
  private val eventLogger: IEventLogger,
  private val scope: CoroutineScope
): IBasePx {
  /**
   * Shared by every wrapper call; initialize and resetToAppId overwrite it.
   */
  private var appId: String = ""

  /**
   * Emitting inside a launched coroutine lets the non-suspending start callbacks log, and the
   * environment key is added only when one is given.
   */
  internal fun logFailedToInitialiseEvreRenSdk(appId: String, environment: Environment? = null) {
    scope.launch {
      val map = buildMap{
        put("appId", appId)
        environment?.let{ put("environment", environment.toString()) }
      }
      eventLogger.emit(Event("failed-to-initialise-evreren-sdk", map))
    }
  }

  /**
   * The URL is registered before headers are read, and the headers may be null.
   */
  override suspend fun getRequestHeaders(url: String): Map<String, String>? {
    wrapper.registerOutgoingUrlRequest(url, appId)
    return wrapper.headersForURLRequest(appId)
  }

  override val vid: String
    get() = wrapper.getVid(appId)

  @Suppress("ReturnCount")
  override suspend fun handleFailedRequest(
    statusCode: Int,
    responseBody: String
  ): PxResult {
    // Turns the challenge callback into a suspension point; only SOLVED and CANCELLED complete it.
    val wasChallengeSolved = CompletableDeferred<PxResult>()

    val handledByPx = wrapper.handleResponse(appId, responseBody) { evreRenChallengeResult ->
      when(evreRenChallengeResult) {
        EvreRenChallengeResult.SOLVED ->
          wasChallengeSolved.complete(
            PxResult.HandledSuccessfully(wrapper.headersForURLRequest(appId) ?: emptyMap())
          )
        EvreRenChallengeResult.CANCELLED ->
          wasChallengeSolved.complete(PxResult.HandledUnsuccessfully("EvreRen challenge cancelled"))
        else -> Unit
      }
    }

    // A false result means the response was not handled as a challenge, so the method returns
    // without waiting.
    if (!handledByPx) {
      return PxResult.NonPxError
    }
    eventLogger.emit(Event("challenge_will_be_presented_by_px_sdk"))
    eventLogger.emit(Event("captcha-requested"))

    // Suspends until the callback completes the deferred.
    val result = wasChallengeSolved.await()

    eventLogger.emit(Event("captcha-closed"))
    return result
  }

  override fun initialize(application: Application, config: Configuration, enableDoctorApp: Boolean) {
    appId = config.startWith

    // The callback copies vid into the cookies plugin even when start fails.
    wrapper.start(application, appId, enableDoctorApp) { successfullyStarted ->
      cookiesPlugin.setVid(vid)
      if (!successfullyStarted) logFailedToInitialiseEvreRenSdk(appId)
    }
  }

  override suspend fun resetToAppId(appId: String, env: Environment, enableDoctor: Boolean): Boolean {
    // Set before start, so later calls use the new id even if start fails.
    this.appId = appId

    // Requires ICoreConfig to be registered and its context to be the Application, otherwise this
    // throws.
    val config: ICoreConfig = ioc.resolve(ICoreConfig::class.java)!!
    val context: Context? = config.context
    val application = context as Application

    val deferred = CompletableDeferred<Boolean>()
    wrapper.start(application, appId, enableDoctor) { successfullyStarted ->
      deferred.complete(successfullyStarted)
      if (!successfullyStarted) logFailedToInitialiseEvreRenSdk(appId, env)
    }

    return deferred.await()
  }

  /**
   * Maps the domain and environment to an appId, then restarts with it.
   */
  override suspend fun resetToConfig(appDomain: AppDomain, env: Environment, enableDoctor: Boolean): Boolean {
    val appId = converter.toAppId(appDomain, env)
    return resetToAppId(appId, env, enableDoctor)
  }

  override fun setUserId(userId: String?) {
    wrapper.setUserId(userId, appId)
  }
}
