/*
 * Fallback IBasePx that does nothing. It adds no headers, reports an empty vid, ignores user ids
 * and initialization, treats every failed response as NonPxError and returns true from every
 * reset.
 */
package com.cylanix.coremodules.px

import android.app.Application

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.px.contract.PxResult

internal class NoOpPx: IBasePx {
    override suspend fun getRequestHeaders(url: String): Map<String, String> = emptyMap()

    override val vid: String
        get() = ""

    override fun setUserId(userId: String?) { }

    override fun initialize(application: Application, config: Configuration, enableDoctorApp: Boolean) { }

    /**
     * Neither the status code nor the body is inspected.
     */
    override suspend fun handleFailedRequest(statusCode: Int, responseBody: String): PxResult = PxResult.NonPxError

    override suspend fun resetToAppId(appId: String, env: Environment, enableDoctor: Boolean): Boolean = true
    override suspend fun resetToConfig(appDomain: AppDomain,env: Environment, enableDoctor: Boolean): Boolean = true
}
