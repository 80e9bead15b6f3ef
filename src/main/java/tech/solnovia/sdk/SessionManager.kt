/*
 * Creates, looks up and removes check sessions, indexing each one three ways: by its full key, by
 * its key with the session id cleared, and by session id. createOrGet builds a session only when
 * no index already holds it, and gives a fresh id to keys that lack one. createOrGetForStarting
 * replaces an inactive session with a new one that copies its fields. Each session gets a callback
 * that calls noActiveSessionsListener once activeSessions is empty.
 */
package tech.solnovia.sdk

import tech.solnovia.CasMap
import tech.solnovia.uuid
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SessionManager(private val platform: String, private val appVersionFull: String, private val osVersion: String,
                     private val serialNumberProvider: () -> String?,
                     private val currentTimeMillis: () -> Long,
                     private val clientConfigService: ClientConfigService? = null,
                     private val noActiveSessionsListener: () -> Unit,
                     private val clientSideDenyListener: ((Session, CheckResult, String) -> Unit)? = null) {

    private val sessionsByKey = CasMap<SessionKey, Session>()
    private val sessionsByKeyWithoutSessionId = CasMap<SessionKey, Session>()

    private val sessionsById = CasMap<String, Session>()

    fun activeSessions(): Collection<Session> =
        sessionsById.snapshot().values.filterNotNull().filter { it.isActive() && it.hasStarted() }

    /**
     * Synchronized so that two callers cannot each create a session for the same key between the
     * lookups and the three set calls.
     */
    @Synchronized
    fun createOrGet(sessionKey: SessionKey, continuesWithDelay: Duration? = null): Session {
        var key = sessionKey
        if (key.sessionId == null) {
            sessionsByKeyWithoutSessionId.snapshot()[key]?.let { return@createOrGet it }
            key = key.copy(sessionId = uuid())
        } else {
            sessionsByKey.snapshot()[key]?.let { return@createOrGet it }
            // A key with an unknown session id still reuses a session stored under the same
            // client, user, brand, environment and area, whatever its id.
            sessionsByKeyWithoutSessionId.snapshot()[key.copy(sessionId = null)]?.let { return@createOrGet it }
        }

        checkNotNull(key.sessionId)
        val sessionState =
            Session(
                key,
                platform,
                osVersion,
                appVersionFull,
                serialNumberProvider().orEmpty(),
                currentTimeMillis,
                clientConfigService,
                continuesWithDelay,
                { if (activeSessions().isEmpty()) noActiveSessionsListener() },
                clientSideDenyListener
            )

        sessionsByKey.set(key, sessionState)
        sessionsByKeyWithoutSessionId.set(key.copy(sessionId = null), sessionState)
        sessionsById.set(key.sessionId, sessionState)
        return sessionState
    }

    fun createOrGetForStarting(sessionKey: SessionKey, startNeeded: Boolean): Pair<Session, Boolean> {
        var createdOrExisting = createOrGet(sessionKey)
        // Returns (session, false) when a start is required but the session has not started yet;
        // the Boolean is true only when an active session is reused as it is.
        if (startNeeded && !createdOrExisting.hasStarted()) return Pair(createdOrExisting, false)

        if (createdOrExisting.isActive()) return Pair(createdOrExisting, true)

        deleteSession(createdOrExisting)

        var continuesWithDelay: Duration? = null
        val nextCheckTime = createdOrExisting.nextIntervalCheckTime()
        if (nextCheckTime != null) {
            // Example: a next check due 45000 ms from now gives a 45 s delay, which is kept; 20000
            // ms gives null, so the new session is created under the caller's key.
            continuesWithDelay = (nextCheckTime - currentTimeMillis()).toDuration(DurationUnit.MILLISECONDS)
                .takeIf { it > 30.toDuration(DurationUnit.SECONDS) }
        }

        val key = if (continuesWithDelay != null) {
            createdOrExisting.key
        } else {
            sessionKey
        }

        /**
         * New session that takes over the fields of the deleted one; it keeps the old key
         * and continues after the remaining interval delay if that delay exceeds 30 seconds.
         */
        createdOrExisting = createOrGet(key, continuesWithDelay).apply {
            copyFields(createdOrExisting)
        }

        return Pair(createdOrExisting, false)
    }

    /**
     * Stops the session first, then clears all three index entries built from its key.
     */
    fun deleteSession(sessionState: Session) {
        checkNotNull(sessionState.key.sessionId)

        sessionState.stop()

        sessionsByKey.remove(sessionState.key)
        sessionsByKeyWithoutSessionId.remove(sessionState.key.copy(sessionId = null))
        sessionsById.remove(sessionState.key.sessionId)
    }

    fun getBy(sessionId: String) =
        sessionsById.snapshot()[sessionId]
}
