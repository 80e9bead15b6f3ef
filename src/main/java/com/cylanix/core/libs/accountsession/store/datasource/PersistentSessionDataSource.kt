/*
 * Stores a per-product session (session id, auth token and login token) in a private
 * SharedPreferences file, each value encrypted with its own key from the key provider. Keys are
 * built by formatting the product key into a suffix pattern, and each value's cipher IV is saved
 * beside it under the same key plus "_iv". The preferences file, and the context it needs, are
 * only resolved on first access. Writes go through one editor committed at the end, so the three
 * values and their IVs land together.
 */
package com.cylanix.core.libs.accountsession.store.datasource

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import com.cylanix.core.libs.accountsession.keychain.CipherProvider
import com.cylanix.core.libs.accountsession.keychain.ICryptographer
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.Token
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC

internal class PersistentSessionDataSource(
    private val coreIoC: ICoreIoC,
    private val cryptographer: ICryptographer,
    private val keyProvider: IKeyProvider,
    private val cipherProvider: CipherProvider
) : ISessionDataSource {

    /**
     * Resolved lazily from the IoC container on first use; throws IllegalArgumentException if
     * ICoreConfig is unresolved or has no context, so the first get, set or clear fails rather
     * than construction.
     */
    private val context: Context by lazy {
        val config = coreIoC.resolve(ICoreConfig::class.java)
        return@lazy config?.context
            ?: throw IllegalArgumentException("Please make sure to setContext on ICoreConfig")
    }

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * For product key "abc" these give "abc-auth-token-key", "abc-session-id-key" and
     * "abc-login-token-key"; the matching IVs live under the same keys plus "_iv".
     */
    private fun String.toAuthTokenKey() = String.format(AUTH_TOKEN_KEY, this)
    private fun String.toSessionIdKey() = String.format(SESSION_ID_KEY, this)
    private fun String.toLoginTokenKey() = String.format(LOGIN_TOKEN_KEY, this)
    /**
     * The stored alias doubles as the key-provider alias and the preferences key, so set and get
     * must format keys identically.
     */
    private fun getAndDecrypt(alias: String): String? {
        val key = keyProvider.get(false, alias)
        val encryptedString = sharedPreferences.getString(alias, null)
        val ivString = sharedPreferences.getString("${alias}$KEYSTORE_IV", null)
        // A missing ciphertext means nothing was stored for this alias, so null is returned before
        // any cipher is built; the key and IV have already been fetched by then.
        encryptedString?: return null
        val decrypter = cipherProvider.getCipherInDecryptMode(key, ivString)
        return cryptographer.decrypt(decrypter, encryptedString)
    }

    @SuppressLint("ApplySharedPref")
    override fun clear(productKey: String) {
        // Removes every entry in the preferences file, for all product keys, not only entries
        // derived from productKey; commit writes synchronously before returning.
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.commit()
    }

    override fun get(productKey: String): RefreshableSession? {
        val sessionKey = productKey.toSessionIdKey()
        val authTokenKey = productKey.toAuthTokenKey()
        val loginTokenKey = productKey.toLoginTokenKey()
        // All three values must be present and decrypt to non-null; the first missing one, checked
        // in the order session id, auth token, login token, makes the whole result null.
        val sessionId = getAndDecrypt(sessionKey) ?: return null
        val authToken = getAndDecrypt(authTokenKey) ?: return null
        val loginToken = getAndDecrypt(loginTokenKey) ?: return null
        return RefreshableSession(
            sessionId = sessionId,
            authToken = Token(authToken),
            loginToken = Token(loginToken)
        )
    }

    @SuppressLint("ApplySharedPref")
    override fun set(productKey: String, session: RefreshableSession) {
        val keySessionKey = productKey.toSessionIdKey()
        val keyAuthTokenKey = productKey.toAuthTokenKey()
        val keyLoginTokenKey = productKey.toLoginTokenKey()
        // The same key-provider aliases are read back by getAndDecrypt, so they must match the
        // preference keys written below.
        val sessionIdKey = keyProvider.get(true, keySessionKey)
        val authKey = keyProvider.get(true, keyAuthTokenKey)
        val loginKey = keyProvider.get(true, keyLoginTokenKey)
        val editor = sharedPreferences.edit()
        //region Session ID
        val encrypter = cipherProvider.getCipherInEncryptMode(sessionIdKey)
        // The IV is recorded only when a cipher was returned; getAndDecrypt reads it back from
        // "<key>_iv" to rebuild the decrypt cipher.
        encrypter?.let { cipher ->
            editor.putString(
                "$keySessionKey$KEYSTORE_IV",
                Base64.encodeToString(cipher.iv, Base64.DEFAULT)
            )
        }
        val encryptedSessionId = cryptographer.encrypt(
            cipher = encrypter,
            unencrypted = session.sessionId
        )
        // Stored with the editor but not persisted until the single commit at the end of set.
        editor.putString(keySessionKey, encryptedSessionId)
        //endregion

        //region Auth Token
        val encrypterAuth = cipherProvider.getCipherInEncryptMode(authKey)
        encrypterAuth?.let { cipher ->
            editor.putString(
                "$keyAuthTokenKey$KEYSTORE_IV",
                Base64.encodeToString(cipher.iv, Base64.DEFAULT)
            )
        }
        val encryptedAuth = cryptographer.encrypt(
            cipher = encrypterAuth,
            unencrypted = session.authToken.jwt
        )
        // Same pattern as the session id: the IV goes under the "_iv" key and the ciphertext under
        // the plain key.
        editor.putString(keyAuthTokenKey, encryptedAuth)
        //endregion

        //region Login Token
        val encrypterLogin = cipherProvider.getCipherInEncryptMode(loginKey)
        encrypterLogin?.let { cipher ->
            editor.putString(
                "$keyLoginTokenKey$KEYSTORE_IV",
                Base64.encodeToString(cipher.iv, Base64.DEFAULT)
            )
        }
        val encryptedLogin = cryptographer.encrypt(
            cipher = encrypterLogin,
            unencrypted = session.loginToken.jwt
        )
        // Nothing reaches storage until the commit below, which writes all six entries
        // synchronously.
        editor.putString(keyLoginTokenKey, encryptedLogin)
        //endregion

        editor.commit()
    }

    companion object {
        private const val AUTH_TOKEN_KEY = "%s-auth-token-key"
        private const val LOGIN_TOKEN_KEY = "%s-login-token-key"
        private const val SESSION_ID_KEY = "%s-session-id-key"
        private const val SHARED_PREFS_NAME = "AccountSessionStorage"
        private const val KEYSTORE_IV = "_iv"
    }
}
