/*
 * Holds a client's feature settings parsed from a JSON document and picks API hosts from them. An
 * instance comes from parse or empty, and parse turns each entry of the "features" object into an
 * ordered list of primitive values, fixing any random order once at parse time. The getters read
 * either the first value or the whole list, and the overloads taking prev step through that list.
 * The select methods walk a list in order and ping each candidate through the injected function,
 * caching the results. They fall back from a JA-specific list to "stand" and then to the
 * environment's default URL.
 */
package tech.solnovia.sdk

import kotlin.random.Random
import kotlin.time.Duration
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import tech.solnovia.CasMap

class ClientConfig private constructor(
    private val clientKey: String,
    private val featuresByName: Map<String, Feature>,
    private val pingFunction: suspend (clientKey: String, url: String) -> Boolean,
    private val currentTimeMillis: () -> Long,
    private val environment: EnvironmentType,
) {
    /**
     * The order of values matters: the first one is what the single-value getters return, and the
     * host selection tries them in this order.
     */
    private data class Feature(val name: String, val values: List<JsonPrimitive>)

    /**
     * Maps a raw list item to its last ping result and the time in milliseconds when it was
     * recorded; every select call on this instance shares it.
     */
    private val cache = CasMap<String, Pair<Boolean, Long>>()

    fun getBooleanFeature(name: String): Boolean? = getFeature(name)?.toBooleanStrictOrNull()

    fun getDoubleFeature(name: String): Double? = getFeature(name)?.toDoubleOrNull()

    /**
     * Returns null when the name is unknown, the list is empty, or its first value is JsonNull.
     */
    fun getFeature(name: String): String? = featuresByName[name]?.takeIf {
        it.values.firstOrNull().let { v -> v != null && v !is JsonNull }
    }?.values?.get(0)?.content

    fun getIntFeature(name: String): Int? = getFeature(name)?.toIntOrNull()

    fun getLongFeature(name: String): Long? = getFeature(name)?.toLongOrNull()

    fun getFeatureList(name: String): List<String>? = featuresByName[name]?.values?.map {
        it.content
    }

    /**
     * Returns the value after prev, or null when prev is missing or last; for example, with [a, b,
     * c], prev b gives c and prev c gives null.
     */
    private fun getNextFeatureItem(featureName: String, prev: String): String? {
        val values = getFeatureList(featureName) ?: return null
        val prevIndex = values.indexOf(prev)
        return when {
            prevIndex == -1 -> null
            prevIndex + 1 >= values.size -> null
            else -> values[prevIndex + 1]
        }
    }

    private suspend fun selectWorkingHost(features: List<String>?, validationTimeout: Duration): String? {
        return features?.firstNotNullOfOrNull { key ->
            val v = cache[key]
            val url = if (key.startsWith("http://")) key else "https://$key.geoservice.example"
            val validated = when {
                // A cached result is reused while it is younger than the timeout: cached at 1000
                // ms, checked at 20000 ms with a 30 s timeout, the age of 19000 ms is still fresh.
                // Failed pings are cached too, so that host is skipped until its entry goes stale,
                // and hosts after the first working one are never pinged.
                v != null && (currentTimeMillis() - v.second) < validationTimeout.inWholeMilliseconds -> v.first
                else -> pingFunction(clientKey, url).also {
                    cache[key] = it to currentTimeMillis()
                }
            }
            url.takeIf { validated }
        }
    }

    private suspend fun selectApi(validationTimeout: Duration): String {
        // With no "stand" list, or no working host in it, the environment's default URL is
        // returned.
        return selectWorkingHost(getFeatureList("stand"), validationTimeout) ?: environment.defaultHostURL
    }

    /**
     * Throws NullPointerException when "stand" is absent or its first value is null, as with
     * NO_CONFIG.
     */
    fun getApiHost(): String = getFeature("stand")!!

    fun getApiHost(prev: String): String? = getNextFeatureItem("stand", prev)

    fun getJurisdictionAreaSelectionApiHost(): String? = getFeature("ja-stand")

    fun getJurisdictionAreaSelectionApiHost(prev: String): String? = getNextFeatureItem("ja-stand", prev)

    fun getApiHostFor(jaId: String): String? = getFeature("stand-$jaId")

    fun getApiHostFor(jaId: String, prev: String): String? = getNextFeatureItem("stand-$jaId", prev)

    /**
     * A null jaId forms the key "stand-null".
     */
    suspend fun selectApiForJA(jaId: String?, validationTimeout: Duration): String {
        return selectWorkingHost(getFeatureList("stand-$jaId"), validationTimeout) ?: selectApi(
            validationTimeout
        )
    }

    suspend fun selectApiForJASelection(validationTimeout: Duration): String {
        return selectWorkingHost(getFeatureList("ja-stand"), validationTimeout) ?: selectApi(
            validationTimeout
        )
    }

    companion object {
        // Orders the values by repeated weighted random draws without replacement.
        private fun asReorderedArray(
            values: JsonArray,
            probabilities: DoubleArray,
            random: Random,
        ): List<JsonElement> {
            // Holds the raw total at first, then the normalized total of the weights not yet
            // drawn.
            var norm = probabilities.sum()
            val remainingNorm = probabilities.copyOf()
            val drawn = BooleanArray(values.size)
            val indices = IntArray(values.size) {
                // An entry that is drawn or has zero weight counts as zero here.
                if (remainingNorm.none { w -> w > 0.0 }) {
                    // Only zero-weight entries remain; they follow in their original order.
                    return@IntArray drawn.indexOfFirst { d -> !d }.also { d -> drawn[d] = true }
                }
                for (j in remainingNorm.indices) {
                    // Rescales the remaining weights to sum to 1: with weights [1, 3], the first
                    // pass gives [0.25, 0.75].
                    remainingNorm[j] /= norm
                }
                val random100 = random.nextDouble()
                var cumulative = 0.0
                var i = 0
                var resultIndex = 0
                // Walks the nonzero weights until their running sum reaches the draw; with r =
                // 0.6, index 0 gives 0.25 and index 1 gives 1.0, so index 1 is picked.
                while (i < values.size && cumulative < random100) {
                    if (remainingNorm[i] != 0.0) {
                        cumulative += remainingNorm[i]
                        resultIndex = i
                    }
                    i++
                }
                resultIndex.also {
                    // Leaves norm as the share of the weights that remain, 0.25 in the example, so
                    // the next pass renormalizes [0.25, 0] to [1, 0] and picks index 0.
                    norm -= remainingNorm[it]
                    remainingNorm[it] = 0.0
                    drawn[it] = true
                }
            }
            return indices.indices.map { values[indices[it]] }
        }

        private fun parseFeature(
            key: String,
            value: JsonElement,
            random: Random,
        ): Feature? {
            when (value) {
                is JsonPrimitive -> return Feature(key, listOf(value))
                is JsonArray -> return if (value.all { it is JsonPrimitive }) {
                    Feature(key, value.map { it.jsonPrimitive })
                } else {
                    null
                }
                is JsonObject -> {
                    // An object needs an "i" array of primitives, or the feature is dropped.
                    val i = value["i"] as? JsonArray ?: return null
                    if (!i.all { it is JsonPrimitive }) return null
                    val p = value["p"] as? JsonArray
                    // The weights are used only when every entry of "p" parses as a number and
                    // their count matches "i"; otherwise "i" is shuffled uniformly.
                    val probabilities = when {
                        p != null && p.all {
                            (it as? JsonPrimitive)?.content?.toDoubleOrNull() != null
                        } -> p.map {
                            it.jsonPrimitive.content.toDouble()
                        }.toDoubleArray()

                        else -> null
                    }
                    val items = probabilities?.takeIf { it.size == i.size }?.let {
                        asReorderedArray(i, it, random)
                    } ?: i.shuffled(random)
                    return Feature(key, items.map { it.jsonPrimitive })
                }

                else -> return null
            }
        }

        fun empty(
            clientKey: String,
            host: String,
            pingFunction: suspend (clientKey: String, url: String) -> Boolean,
            currentTimeMillis: () -> Long,
            environmentType: EnvironmentType = EnvironmentType.PROD,
        ): ClientConfig {
            return ClientConfig(
                clientKey,
                mapOf(
                    "stand" to Feature("stand", listOf(JsonPrimitive(host)))
                ),
                pingFunction,
                currentTimeMillis,
                environmentType,
            )
        }

        fun parse(
            clientKey: String,
            json: String,
            pingFunction: suspend (clientKey: String, url: String) -> Boolean,
            currentTimeMillis: () -> Long,
            random: Random = Random.Default,
            environmentType: EnvironmentType = EnvironmentType.PROD,
        ): ClientConfig {
            // Throws if the text is not a JSON object.
            val parsed = Json.decodeFromString<JsonObject>(json)
            val baseEntry =
                ((parsed["application"] as? JsonObject)?.get("base-entry") as? JsonPrimitive)?.content
            val featureMap = (parsed["features"] as? JsonObject)?.let {
                (it.mapNotNull { (k, v) ->
                    parseFeature(k, v, random)
                }.groupBy { it.name }.mapValues { it.value.first() }).toMutableMap().also { mutable ->
                    if (baseEntry != null && !mutable.containsKey("stand")) {
                        // An explicit "stand" feature takes precedence over
                        // application.base-entry.
                        mutable["stand"] = Feature("stand", listOf(JsonPrimitive(baseEntry)))
                    }
                }.toMap()
            } ?: mapOf(
                "stand" to Feature(
                    "stand", listOf(
                        JsonPrimitive(
                            baseEntry ?: environmentType.defaultHostPrefix
                        )
                    )
                )
            )
            return ClientConfig(
                clientKey,
                featureMap,
                pingFunction,
                currentTimeMillis,
                environmentType
            )
        }

        /**
         * With no features, the selection methods return the default URL without pinging.
         */
        val NO_CONFIG = ClientConfig("", emptyMap(), { _, _ -> true }, { 0L }, EnvironmentType.PROD)
    }
}
