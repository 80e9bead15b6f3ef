/*
 * Contract for the PX implementations that CorePx reaches through the cache. Header lookup,
 * failed-request handling and the two reset calls suspend, while the other members are plain
 * calls.
 */
package com.cylanix.coremodules.px

import android.app.Application

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.px.contract.PxResult

internal interface IBasePx {
    /**
     * May return null, and CorePx turns null into an empty map.
     */
    suspend fun getRequestHeaders(url: String): Map<String, String>?
    val vid: String
    fun setUserId(userId: String?)
    fun initialize(application: Application, config: Configuration, enableDoctorApp: Boolean)
    suspend fun handleFailedRequest(statusCode: Int, responseBody: String): PxResult
    suspend fun resetToAppId(appId: String, env: Environment, enableDoctor: Boolean): Boolean
    suspend fun resetToConfig(appDomain: AppDomain, env: Environment, enableDoctor: Boolean): Boolean
}
