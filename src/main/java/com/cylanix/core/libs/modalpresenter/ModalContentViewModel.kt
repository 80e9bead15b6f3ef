/*
 * Backs a single modal's content. onModalCreated looks up the presenter's config, content factory
 * and title and action-item settings by the modal's uuid. It then completes that modal's pending
 * deferred with this view model, so the awaiting caller receives it as an IModal handle. The UI
 * observes the title and action-item state flows and the one-shot dismiss and back signals. The
 * theme is resolved from the config's app domain, or from the core config registered in CoreIoC
 * when the config has none.
 */
package com.cylanix.core.libs.modalpresenter

import android.content.Context
import android.view.View
import androidx.annotation.StyleRes
import androidx.lifecycle.ViewModel
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.formation.views.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal class ModalContentViewModel(
    private val modalPresenter: ModalPresenter = ModalPresenter.instance,
    private val coreIoC: ICoreIoC = CoreIoC.instance
) : ViewModel(), IModal {
    private var config: ModalPresenterConfig? = null
    private var overrideAppDomain: AppDomain? = null
    private var uuid: String? = null
    private var contentFactory: ((context: Context) -> View)? = null
    val titleTextFlow = MutableStateFlow("")
    val leadingActionItemFlow = MutableStateFlow<ActionItem?>(null)
    val trailingActionItemFlow = MutableStateFlow<ActionItem?>(null)
    /**
     * The flow starts as null so that mapNotNull skips the initial value. After the first Unit,
     * later writes are equal and emit nothing, so dismissal fires at most once per instance.
     */
    private val _onDismissModal = MutableStateFlow<Unit?>(null)
    val onDismissModal: Flow<Unit> = _onDismissModal.mapNotNull { it }.distinctUntilChanged()
    /**
     * Uses the same one-shot pattern as the dismiss flow, so repeated navigateBack calls emit only
     * the first time.
     */
    private val _onNavigateBack = MutableStateFlow<Unit?>(null)
    val onNavigateBack: Flow<Unit> = _onNavigateBack.mapNotNull { it }.distinctUntilChanged()
    override var onDismiss: () -> Unit = {}

    /**
     * The config is resolved from the IoC container on every read. The getter throws
     * IllegalArgumentException when ICoreConfig is not registered or when its config or appDomain
     * is null.
     */
    private val configAppDomain: AppDomain
        get() {
            val coreConfig = requireNotNull(
                coreIoC.resolve(ICoreConfig::class.java)
            ) { "Please ensure that ICoreConfig is registered on CoreIoC" }
            val appDomain = requireNotNull(
                coreConfig.config?.appDomain
            ) { "Please set the appDomain on the config" }
            return appDomain
        }

    override fun dismiss() {
        _onDismissModal.value = Unit
    }

    @get:StyleRes
    val theme: Int
        get() {
            // An override from the modal config takes precedence. configAppDomain, which can
            // throw, is read only when there is no override.
            val appDomain = overrideAppDomain ?: configAppDomain
            return when (appDomain) {
                is AppDomain.Sportsbook,
                is AppDomain.DFS,
                is AppDomain.Racing -> {
                    R.style.Theme_Sports
                }

                is AppDomain.Casino -> {
                    when (appDomain.brand) {
                        CasinoBrand.CylaNix,
                        CasinoBrand.Stardust -> {
                            R.style.Theme_Casino
                        }

                        CasinoBrand.MoheganSun -> {
                            // This style comes from this module's own R, while the other branches
                            // use the views library's R.
                            com.cylanix.core.libs.modalpresenter.R.style.Theme_Casino_Mohegunsun
                        }
                    }
                }

                is AppDomain.SkilledGames -> {
                    R.style.Theme_Faceoff
                }

                else -> {
                   // Any AppDomain subtype not listed above makes reading theme throw.
                   throw NoWhenBranchMatchedException()
                }
            }
        }

    /**
     * Returns null before onModalCreated runs, or when no content was registered for the uuid.
     */
    fun getContentFactory(): ((context: Context) -> View)? {
        return this.contentFactory
    }

    /**
     * The setter writes through to titleTextFlow, so observers see every title change.
     */
    override var titleText
        get() = titleTextFlow.value
        set(value) { titleTextFlow.value = value }

    val leadingActionItem
        get() = leadingActionItemFlow.value

    val trailingActionItem
        get() = trailingActionItemFlow.value

    /**
     * Returns false when there is no config or when nested is false or null.
     */
    internal fun isNested() = config?.nested == true

    internal fun navigateBack() {
        _onNavigateBack.value = Unit
    }

    internal fun onActionItemClicked(actionItem: ActionItem?) {
        // Every listed subtype simply invokes its own onClick. Null and any other type do nothing.
        when (actionItem) {
            is ActionItem.Text -> {
                actionItem.onClick.invoke()
            }

            is ActionItem.Asset -> {
                actionItem.onClick.invoke()
            }

            is ActionItem.CloseIcon -> {
                actionItem.onClick.invoke()
            }

            is ActionItem.CustomView -> {
                actionItem.onClick.invoke()
            }
            else -> Unit
        }
    }

    /**
     * Loads the config and content registered on the presenter for the given modal
     * and completes the modal's pending deferred with this view model.
     *
     * @param uuid The unique identifier for the modal content.
     */
    fun onModalCreated(uuid: String) {
        this.uuid = uuid
        // The config is read before the dependent fields below. If no config exists for the uuid,
        // the title becomes "", both action items become null and there is no override, so theme
        // falls back to the core config's domain.
        this.config = modalPresenter.configMap[uuid]
        this.contentFactory = modalPresenter.contentMap[uuid]?.get()
        this.titleTextFlow.value = config?.titleText ?: ""
        this.leadingActionItemFlow.value = config?.leadingActionItem
        this.trailingActionItemFlow.value = config?.trailingActionItem
        this.overrideAppDomain = config?.appDomain
        // Completion happens last, so whoever awaits the deferred receives a fully populated view
        // model. Nothing completes if there is no entry or if get returns null.
        modalPresenter.completableDeferredMap[uuid]?.get()?.complete(this)
    }
}
