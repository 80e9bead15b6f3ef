/*
 * Configures Ktor's JSON plugin to decode with kotlinx serialization and to accept only
 * application/json responses.
 */
package tech.solnovia.sdk

import io.ktor.client.plugins.json.JsonPlugin
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import io.ktor.http.ContentType
import kotlinx.serialization.json.Json

internal object JsonPluginBlock : (JsonPlugin.Config) -> Unit {
    override fun invoke(install: JsonPlugin.Config) = install.run {
        serializer = KotlinxSerializer(Json {
            // Extra fields in a response are skipped instead of failing the decoding.
            ignoreUnknownKeys = true
        })
        acceptContentTypes = listOf(ContentType.Application.Json)
    }
}
