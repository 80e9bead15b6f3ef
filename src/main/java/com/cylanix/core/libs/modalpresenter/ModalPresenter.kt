/*
 * Shows a modal by saving its content factory, config and result deferred under a fresh random
 * UUID in shared maps, then starting ModalActivity with only that UUID as an intent extra. The
 * UUID is the sole key that ties the intent to these maps. The context comes from ICoreConfig
 * resolved through the IoC container, so it must be set there before presentModal is called.
 * initialize registers this instance as the IModalPresenter.
 */
package com.cylanix.core.libs.modalpresenter

import android.content.Context
import android.content.Intent
import android.view.View
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterAlertConfig
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

@Suppress("TooManyFunctions")
class ModalPresenter(
    private val coreIoC: ICoreIoC,
    private val intentFactory: IntentFactory = IntentFactory()
) : IModalPresenter, IModalPresenterOwner {

    companion object {
        /**
         * Built on first access from CoreIoC.instance; instances created through the constructor
         * are separate objects with their own maps.
         */
        val instance: ModalPresenter by lazy {
            ModalPresenter(CoreIoC.instance)
        }
    }

    override fun presentModal(
        config: ModalPresenterConfig,
        content: (Context) -> View
    ): Deferred<IModal> {
        val uuid = UUID.randomUUID().toString()
        val completableDeferred = CompletableDeferred<IModal>()
        // A SoftReference lets the collector clear the content factory under memory pressure,
        // while the config is held strongly.
        contentMap[uuid] = SoftReference(content)
        configMap[uuid] = config
        // Held weakly, so this entry stays alive only while something else, such as the caller
        // holding the returned deferred, still refers to it.
        completableDeferredMap[uuid] = WeakReference(completableDeferred)
        // Nested modals add SINGLE_TOP, so if ModalActivity is already on top of the task, that
        // instance receives the intent instead of a new one being created.
        if (config.nested) {
            presentNewModal(
                uuid,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        } else {
            presentNewModal(uuid)
        }
        return completableDeferred
    }

    private fun getContext(): Context {
        // Throws if ICoreConfig is not registered or its context is null.
        return coreIoC.resolve(ICoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("Please make sure to setContext on ICoreConfig")
    }

    private fun presentNewModal(
        uuid: String,
        flag: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    ) {
        val context = getContext()
        val intent: Intent = intentFactory.create(context, ModalActivity::class.java)
        intent.putExtra("UUID_KEY", uuid)
        // The default NEW_TASK flag lets startActivity succeed when the resolved context is not an
        // Activity, such as an application context.
        intent.addFlags(flag)
        context.startActivity(intent)
    }

    // region Internal maps
    internal val contentMap: MutableMap<String, SoftReference<(context: Context) -> View>> =
        mutableMapOf()
    internal val configMap: MutableMap<String, ModalPresenterConfig> = mutableMapOf()
    internal val completableDeferredMap: MutableMap<String, WeakReference<CompletableDeferred<IModal>>> =
        mutableMapOf()
    internal val alertsMap: MutableMap<String, SoftReference<ModalPresenterAlertConfig>> =
        mutableMapOf()
    // endregion

    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        // A second registration of IModalPresenter is declared to throw TypeAlreadyRegistered.
        coreIoC.register(IModalPresenter::class.java, this)
    }
}
