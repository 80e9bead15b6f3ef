/*
 * Hosts an AWWebView in a full-screen activity and serves as its navigation callback, so the view
 * can start activities, request permissions, show dialogs and biometric prompts, and close its
 * host. onCreate inflates the layout and reads the intent extras. It takes a callback from
 * CallbackRegistry by id, wires the view, and can add a themed Toolbar as the support action bar.
 * The result and permission launchers are registered as fields, so they exist before the activity
 * starts. Each launch stores one pending callback that a later launch overwrites. Activities
 * started through requestStartActivity get rising request codes, and finish closes them first.
 */
package com.cylanix.android.awwebview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import com.cylanix.android.awwebview.databinding.ActivityAwwebviewBinding
import com.cylanix.android.awwebview.types.AWPage
import com.cylanix.android.awwebview.types.AWWebViewConfig
import com.cylanix.android.awwebview.types.ToolbarConfig
import java.lang.ref.WeakReference
import java.security.InvalidKeyException
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.cylanix.sportsbook.ca.R

open class AWWebViewActivity : AppCompatActivity(), IAWWebVewNavigationCallback {

    /**
     * Only one pending callback is kept, so a result is delivered to whichever callback the latest
     * requestStartActivityForResult stored.
     */
    private var getResultCallback: ((ActivityResult) -> Unit)? = null
    private val getResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        getResultCallback?.invoke(activityResult)
    }

    private var getPermissionCallback: ((Boolean) -> Unit)? = null
    private val getPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        getPermissionCallback?.invoke(isGranted)
    }

    override fun requestPermission(permission: String, callback: ((Boolean) -> Unit)?) {
        getPermissionCallback = callback
        getPermission.launch(permission)
    }

    /**
     * Pre-incremented before each use, so the first code issued is 1 and codes run
     * 1..latestRequestCode, the range dismissChildren walks.
     */
    private var latestRequestCode = 0

    /**
     * Keys that onCreate reads from the launch intent, so callers building that intent must use
     * these ids.
     */
    enum class IntentExtras(val id: String) {
        CallbackId("callbackId"),
        Source("source"),
        File("file"),
        Config("config"),
        ToolbarConfig("toolbarConfig"),
        Page("page"),
        AutoCloseOnLogin("autoCloseOnLogin")
    }

    private var autoCloseOnLogin = false

    private lateinit var binding: ActivityAwwebviewBinding
    private lateinit var webView: com.cylanix.android.awwebview.AWWebView

    /**
     * Each call takes the next code, so the third call here uses request code 3.
     */
    override fun requestStartActivity(intent: Intent) { startActivityIfNeeded(intent, ++latestRequestCode) }
    override fun requestStartActivityForResult(intent: Intent, callback: ((ActivityResult) -> Unit)?) {
        getResultCallback = callback
        getResult.launch(intent)
    }
    override fun presentBiometricPrompt(
        executor: Executor,
        promptInfo: BiometricPrompt.PromptInfo,
        cipher: Cipher,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        val awBiometricPrompt = BiometricPrompt(this, executor, callback)
        try {
            // Authentication runs on the main dispatcher whatever thread called this method, with
            // this activity hosting the prompt.
            MainScope().launch(Dispatchers.Main) {
                awBiometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
            }
        } catch (e: InvalidKeyException) { }
    }

    override fun presentDialogFragment(dialog: DialogFragment, tag: String) {
        runOnUiThread {
            // Flushing pending transactions lets findFragmentByTag see a dialog shown just before,
            // so the same tag is not added twice.
            supportFragmentManager.executePendingTransactions()
            if (supportFragmentManager.findFragmentByTag(tag)?.isAdded != true) {
                dialog.show(supportFragmentManager, tag)
            }
        }
    }
    override fun closeRequested() { finish() }
    override fun loginFlowCompleted() { if (autoCloseOnLogin) finish() }

    protected open fun getContentView(): View {
        // The binding is inflated once and reused on later calls, and the default getToolbar and
        // getWebview read it, so they rely on this having run.
        if (!this::binding.isInitialized) binding = ActivityAwwebviewBinding.inflate(layoutInflater)
        return binding.root
    }

    protected open fun getToolbar(): ViewGroup { return binding.toolbarContainer }

    protected open fun getWebview(): com.cylanix.android.awwebview.AWWebView { return binding.awWebview }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentView())

        webView = getWebview()

        val callbackId = intent.getStringExtra(IntentExtras.CallbackId.id)
        val source = intent.getStringExtra(IntentExtras.Source.id)
        val file = intent.getStringExtra(IntentExtras.File.id)
        val config = intent.getParcelableExtra<AWWebViewConfig>(IntentExtras.Config.id)
        // With no page extra, the value 0 is passed to AWPage.fromInt.
        val page = AWPage.fromInt(intent.getIntExtra(IntentExtras.Page.id, 0))

        autoCloseOnLogin = intent.getBooleanExtra(IntentExtras.AutoCloseOnLogin.id, false)

        // Without a callback id, the view's callback stays unset, which also skips the action-bar
        // and navigation-icon wiring below.
        if (callbackId != null) {
            webView.callback = CallbackRegistry.popCallback(callbackId)
        }

        webView.navigationCallback = this
        webView.source = source
        webView.config = config
        webView.file = file
        webView.page = page
        intent.getParcelableExtra<ToolbarConfig>(IntentExtras.ToolbarConfig.id)?.let { toolbarConfig ->
            val theme = if (toolbarConfig.style != 0) toolbarConfig.style else R.style.AWTheme_Toolbar
            val themedContext = ContextThemeWrapper(this@AWWebViewActivity, theme)
            val toolbar = Toolbar(themedContext, null, theme).apply {
                title = toolbarConfig.title
                val attrs = intArrayOf( android.R.attr.height )
                // Reads android:height from the chosen style, where -1 marks it absent and the
                // toolbar is then added with the container's default layout params.
                val typedArray = this@AWWebViewActivity.baseContext.obtainStyledAttributes(theme, attrs)
                val maxHeight = typedArray.getDimensionPixelSize(0, -1)
                typedArray.recycle()
                if (maxHeight != -1) {
                    getToolbar().addView(this, flp(FrameLayout.LayoutParams.MATCH_PARENT, maxHeight))
                } else {
                    getToolbar().addView(this)
                }
            }
            setSupportActionBar(toolbar)
            // The callback gets only a weak reference to the action bar, and back handling runs
            // only when onNavigationIconClick returns false.
            webView.callback?.let { callback ->
                callback.webViewActionbar(WeakReference(supportActionBar!!))
                toolbar.setNavigationOnClickListener {
                    if (!callback.onNavigationIconClick()) onBackPressed()
                }
            }
        }
    }

    override fun finish() {
        // Child activities started with request codes are finished before this one, so they do not
        // outlive it.
        dismissChildren()
        super.finish()
    }

    // Request codes 1..latestRequestCode belong to activities started through requestStartActivity
    override fun dismissChildren() { if (latestRequestCode >= 1) { for (idx in 1..latestRequestCode) { finishActivity(idx) } } }
}
