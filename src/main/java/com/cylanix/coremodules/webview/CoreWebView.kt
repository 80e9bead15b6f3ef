/*
 * A FrameLayout that hosts a configurable WebView with a back/forward button bar, with its
 * collaborators supplied by Dagger. The init block first injects the dependencies, then inflates
 * the layout, configures the WebView's settings, clients and JavaScript interfaces, and starts
 * coroutines. Those coroutines push view-model state (URL, user agent, scrolling, nav bar
 * visibility, back/forward availability, bridge handlers) into the views. The public properties
 * and methods mostly delegate to the view model, so the view keeps little state of its own beyond
 * the registered bridge handlers.
 */
package com.cylanix.coremodules.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylanix.coremodules.webview.bridge.CoreWebViewBridge
import com.cylanix.coremodules.webview.bridge.GenericMessageBridge
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.di.DaggerInstanceComponent
import com.cylanix.coremodules.webview.di.InstanceModule
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
class CoreWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ICoreWebView, ICoreWebViewVisibilityHandler {

    @Inject
    internal lateinit var bridgeUseCase: IBridgeUseCase

    @Inject
    internal lateinit var messageBridge: MessageBridge

    @Inject
    internal lateinit var coreWebViewBridge: CoreWebViewBridge

    @Inject
    internal lateinit var coroutineScope: CoroutineScope

    @Inject
    internal lateinit var fileDownloadUseCase: IFileDownloadUseCase

    @Inject
    internal lateinit var viewModel: CoreWebViewModel

    @Inject
    internal lateinit var webViewClient: CoreWebViewClient

    @Inject
    internal lateinit var webViewChromeClient: CoreWebViewChromeClient

    private lateinit var webView: ConfigurableWebView
    private lateinit var navBar: ConstraintLayout
    private lateinit var backButton: Button
    private lateinit var forwardButton: Button

    /**
     * Remembers which handlers are currently registered so the next emission can remove their
     * namespaces; it starts empty, so the first emission only adds.
     */
    private var currentBridgeMessageHandlers: Set<GenericMessageBridge> = emptySet()

    init {
        // Injection must run before every later step, because those steps read the @Inject
        // lateinit fields, and reading one earlier throws UninitializedPropertyAccessException;
        // InstanceModule receives the context and this view.
        DaggerInstanceComponent.builder().singletonComponent(CoreWebViewPluginRegistry.singletonComponent)
            .instanceModule(InstanceModule(context, this))
            .build()
            .inject(this)

        // Inflating attaches the layout's children to this frame, which the findViewById calls
        // below depend on.
        inflate(context, R.layout.corewebview, this)

        webView = findViewById(R.id.webview)
        navBar = findViewById(R.id.button_bar)
        backButton = findViewById(R.id.back_button)
        forwardButton = findViewById(R.id.fwd_button)

        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.loadsImagesAutomatically = true

        isFocusableInTouchMode = true

        webView.webChromeClient = webViewChromeClient
        webView.webViewClient = webViewClient
        webView.setDownloadListener(fileDownloadUseCase::onDownloadStart)
        // The listener returns false, so the WebView still handles scrolling and taps itself. Only
        // ACTION_DOWN is reported, so one gesture counts as a single interaction.
        webView.setOnTouchListener { _, event ->
            if(event.action == MotionEvent.ACTION_DOWN) {
                viewModel.onUserInteracted()
            }
            false
        }

        // Each bridge object becomes visible to page JavaScript as a global under its own
        // namespace.
        webView.addJavascriptInterface(messageBridge, messageBridge.namespace)
        webView.addJavascriptInterface(coreWebViewBridge, coreWebViewBridge.namespace)

        coroutineScope.launch {
            viewModel.url.collect {
                // A null URL is skipped, so clearing it leaves the current page loaded; each
                // non-null emission triggers a load, even one for the same URL.
                if(it != null) {
                    webView.loadUrl(it)
                }
            }
        }

        coroutineScope.launch {
            viewModel.userAgent.collect {
                // A null user agent leaves the WebView's current string in place.
                if(it != null) {
                    webView.settings.userAgentString = it
                }
            }
        }

        coroutineScope.launch {
            viewModel.scrollEnabled.collect {
                webView.setScrollEnabled(it)
            }
        }

        coroutineScope.launch {
            viewModel.showNavigationButtons.collect {
                // The emitted value is assigned directly as the view visibility, so this flow
                // carries View visibility constants such as VISIBLE or GONE.
                navBar.visibility = it
            }
        }
        coroutineScope.launch {
            viewModel.canGoBack.collect {
                backButton.isEnabled = it
            }
        }
        coroutineScope.launch {
            viewModel.canGoForward.collect {
                forwardButton.isEnabled = it
            }
        }

        coroutineScope.launch {
            viewModel.bridgeMessageHandlers.collect {
                // Old namespaces are removed before the new set is added, so a handler present in
                // both sets is removed and then registered again.
                currentBridgeMessageHandlers.forEach(::removeGenericMessageBridgeJSInterface)
                currentBridgeMessageHandlers = it
                currentBridgeMessageHandlers.forEach(::addGenericMessageBridgeJSInterface)
            }
        }

        // The buttons drive WebView history directly, while their enabled state is set by the
        // canGoBack and canGoForward collectors.
        backButton.setOnClickListener { webView.goBack() }
        forwardButton.setOnClickListener { webView.goForward() }
    }

    override fun executeJavascript(script: String) {
        // The result callback is null, so any value the script returns is discarded.
        coroutineScope.launch {
            webView.evaluateJavascript(script, null)
        }
    }

    private fun addGenericMessageBridgeJSInterface(handler: GenericMessageBridge) {
        webView.addJavascriptInterface(handler, handler.namespace)
    }

    private fun removeGenericMessageBridgeJSInterface(handler: GenericMessageBridge) {
        webView.removeJavascriptInterface(handler.namespace)
    }

    /**
     * The config lives only in the view model; this property reads and writes it there.
     */
    override var config: CoreWebViewConfig?
        get() = viewModel.config
        set(value) {
            viewModel.config = value
        }

    override fun getCookies(): Map<String, String> = viewModel.getCookies()

    override fun setSource(value: String?) {
        viewModel.source = value
    }

    fun getSource(): String? {
        return viewModel.source
    }

    override fun setVisible(value: Boolean?) {
        // Both null and false hide the WebView with GONE, which also frees its layout space.
        if(value == true) webView.visibility = VISIBLE
        else webView.visibility = GONE
    }

    override fun getVisible(): Boolean? {
        // Never returns null despite the nullable type; INVISIBLE and GONE both report false.
        return webView.visibility == VISIBLE
    }
}
