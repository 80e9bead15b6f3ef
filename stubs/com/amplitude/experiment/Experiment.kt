// Stand-in for the Amplitude Experiment Android client (com.amplitude:experiment-android-client is not served). There
// is no flag server here: a client's fetch completes at once, and its variants are read from the setting
// amplitude.experiment.flags ("flag-key=value,other-key=value"); without it no variant is assigned.
package com.amplitude.experiment

import android.app.Application
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

object Experiment {
    @JvmStatic
    fun initialize(application: Application, apiKey: String, config: ExperimentConfig): ExperimentClient =
        StandInExperimentClient()
}

interface ExperimentClient {
    fun fetch(user: ExperimentUser?): Future<ExperimentClient>
    fun all(): Map<String, Variant>
}

private class StandInExperimentClient : ExperimentClient {
    override fun fetch(user: ExperimentUser?): Future<ExperimentClient> = CompletableFuture.completedFuture(this)

    override fun all(): Map<String, Variant> =
        System.getProperty("amplitude.experiment.flags").orEmpty().split(',').filter { '=' in it }
            .associate { it.substringBefore('=').trim() to Variant(it.substringAfter('=').trim()) }
}

class ExperimentConfig private constructor(val debug: Boolean, val fetchTimeoutMillis: Long) {
    class Builder {
        private var debug = false
        private var fetchTimeoutMillis = 10_000L

        fun debug(debug: Boolean) = apply { this.debug = debug }

        fun fetchTimeoutMillis(fetchTimeoutMillis: Long) = apply { this.fetchTimeoutMillis = fetchTimeoutMillis }

        fun build() = ExperimentConfig(debug, fetchTimeoutMillis)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class ExperimentUser private constructor(val userProperties: Map<String, Any?>) {
    class Builder {
        private val userProperties = mutableMapOf<String, Any?>()

        fun userProperty(key: String, value: Any?) = apply { userProperties[key] = value }

        fun build() = ExperimentUser(userProperties.toMap())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class Variant @JvmOverloads constructor(@JvmField val value: String? = null, @JvmField val payload: Any? = null)
