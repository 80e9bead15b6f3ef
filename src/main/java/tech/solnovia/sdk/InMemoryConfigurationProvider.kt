/*
 * Holds client, user id, game URL, custom data and brand name in atomic references. It is filled
 * either from constructor values or, when a base provider is given, by one lazy copy from the
 * base. Every getter and setter first calls initialized(), which does that copy on first use.
 * Setters then update the local value and write it through to the base.
 */
package tech.solnovia.sdk

import tech.solnovia.AtomicReference

class InMemoryConfigurationProvider(client: String? = null, initialUserId: String? = null,
                                    initialGameUrl: String? = null, initialCustomData: String? = null,
                                    initialBrandName: String? = null,
                                    val base: ConfigurationProvider? = null) : ConfigurationProvider {
    private var inited: AtomicReference<Boolean> = AtomicReference(false)

    init {
        // Passing a base together with client, user id, game URL or custom data throws.
        if ((client != null || initialUserId != null || initialGameUrl != null || initialCustomData != null)
                && base != null
        ) {
            throw RuntimeException("Either base or value fields should be filled")
        }
    }
    private val clientReference = AtomicReference(client)
    private val userIdReference = AtomicReference(initialUserId)
    private val gameUrlReference = AtomicReference(initialGameUrl)
    private val clientBrandReference = AtomicReference(initialBrandName)
    private val customDataReference = AtomicReference(initialCustomData)


    /**
     * Only the local values are cleared, and the base is left unchanged. The inited flag stays
     * set, so later getters return null and do not reload from the base.
     */
    override fun destroy() {
        clientReference.value = null
        userIdReference.value = null
        gameUrlReference.value = null
        customDataReference.value = null
        clientBrandReference.value = null

    }

    override fun getClient(): String? {
        initialized()
        return clientReference.value
    }

    override fun getClientBrand(): String? {
        initialized()
        return clientBrandReference.value
    }

    override fun getCustomData(): String? {
        initialized()
        return customDataReference.value
    }

    override fun getGameUrl(): String? {
        initialized()
        return gameUrlReference.value
    }

    override fun getUserId(): String? {
        initialized()
        return userIdReference.value
    }

    /**
     * Synchronized so that concurrent first calls copy from the base only once. It does nothing
     * when there is no base.
     */
    @Synchronized
    fun initialized(): InMemoryConfigurationProvider {
        base?.let {
            if (!inited.value) {
                clientReference.value = base.getClient()
                userIdReference.value = base.getUserId()
                gameUrlReference.value = base.getGameUrl()
                customDataReference.value = base.getCustomData()
                clientBrandReference.value = base.getClientBrand()
                inited.value = true
            }
        }
        return this
    }

    override fun setClient(value: String?) {
        // The copy runs first so that a later lazy copy cannot overwrite the new value with the
        // base's old one.
        initialized()
        clientReference.value = value
        base?.setClient(value)
    }

    override fun setClientBrand(value: String?) {
        initialized()
        clientBrandReference.value = value
        base?.setClientBrand(value)
    }

    override fun setCustomData(value: String?) {
        initialized()
        customDataReference.value = value
        base?.setCustomData(value)
    }

    override fun setGameUrl(value: String?) {
        initialized()
        gameUrlReference.value = value
        base?.setGameUrl(value)
    }

    override fun setUserId(value: String?) {
        initialized()
        userIdReference.value = value
        base?.setUserId(value)
    }


}
