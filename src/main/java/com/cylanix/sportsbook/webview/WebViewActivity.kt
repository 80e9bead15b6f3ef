/*
 * Hosts the app's web content in a WebView and serves as the view for four injected presenters:
 * WebViewPresenter drives page loading, navigation and saved state, PermissionsPresenter runs
 * permission requests and their dialog, AutoFillPresenter offers the system autofill service, and
 * LocationPresenter receives only onCreate from this class. Lifecycle callbacks are forwarded to
 * the presenters, which call back through the view interface methods to change the WebView,
 * banners, dialogs and system screens. Pull-to-refresh, the retry button and activity results are
 * not handled here. Instead, they are posted to the event bus for whichever component subscribes.
 */
package com.cylanix.sportsbook.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.arch.behaviours.AutoBusRegister
import com.cylanix.arch.behaviours.UsesDebugDrawer
import com.cylanix.sportsbook.AppExperienceActivity
import com.cylanix.sportsbook.BaseApptentiveActivity
import com.cylanix.sportsbook.activityresult.ActivityResultEvent
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.autofill.AutoFillPromoteDialog
import com.cylanix.sportsbook.behaviours.HandlesAppDeprecation
import com.cylanix.sportsbook.behaviours.HandlesAppExperience
import com.cylanix.sportsbook.behaviours.HandlesAppUpdates
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.core.AutoFillPresenter
import com.cylanix.sportsbook.core.AutoFillPresenterView
import com.cylanix.sportsbook.core.PermissionsPresenter
import com.cylanix.sportsbook.core.PermissionsPresenterView
import com.cylanix.sportsbook.core.WebViewPresenter
import com.cylanix.sportsbook.core.WebViewPresenterView
import com.cylanix.sportsbook.core.api.tools.RetryConnectEvent
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.location.LocationPresenter
import com.cylanix.sportsbook.databinding.ActivityWebviewBinding
import com.cylanix.sportsbook.debug.ToastAndLogEvent
import com.cylanix.sportsbook.events.OnRefreshContent
import com.cylanix.sportsbook.permissions.PermissionsDialog
import com.cylanix.sportsbook.webview.policies.ShowAccessDeniedDialog
import javax.inject.Inject
import timber.log.Timber

@HandlesAppUpdates
@HandlesAppDeprecation
@HandlesAppExperience
@SuppressLint("NonConstantResourceId")
@UsesDebugDrawer(isEnabled = false, value = R.layout.debug_drawer)
@AutoBusRegister
class WebViewActivity :
        BaseApptentiveActivity(),
        WebViewPresenterView,
        PermissionsPresenterView,
        AutoFillPresenterView {

    /*
     * ************************************************************************************************
     * Dependency Injection
     * ************************************************************************************************
     */

    @Inject
    lateinit var configProvider: ConfigProvider
    @Inject
    lateinit var presenter: WebViewPresenter
    @Inject
    lateinit var autoFillPresenter: AutoFillPresenter
    @Inject
    lateinit var locationHandler: LocationPresenter
    @Inject
    lateinit var permissionPresenter: PermissionsPresenter

    /*
    * ************************************************************************************************
    * Eventbus subscription
    * ************************************************************************************************
    */

    @Subscribe(thread = ThreadType.Main)
    fun on(e: ToastAndLogEvent) {
        // Toasts and logs only when the config enables debug logging, so in other builds the event
        // is silently dropped.
        if (configProvider.showsDebugLogging()) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            Timber.d(e.message)
        }
    }

    @Subscribe(thread = ThreadType.Main)
    fun on(event: ShowAccessDeniedDialog) {
        // The sticky copy is cleared first, so later registrations on the bus don't receive it
        // again and reopen the dialog. The dialog is non-cancelable and has no buttons.
        bus.removeStickyEvent(ShowAccessDeniedDialog::class.java)
        //show dialog message to user
        AlertDialog.Builder(this)
                .setTitle(R.string.no_internet_full_screen_title)
                .setIcon(R.drawable.ic_warning)
                .setMessage(R.string.access_denied_explanation)
                .setCancelable(false)
                .show()
    }

    /*
    * ************************************************************************************************
    * UI Fields
    * ************************************************************************************************
    */

    private var progressDialog: Dialog? = null

    /**
     * Set from the binding in onCreate and null before that, so every view method that uses it
     * with ?. does nothing until then.
     */
    private var web_view: WebView? = null

    private var refresh_layout: SwipeRefreshLayout? = null

    private var permissionsDialog: PermissionsDialog? = null

    /*
    * ************************************************************************************************
    * Activity Lifecycle
    * ************************************************************************************************
    */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per activity and reused by showProgress and stopProgress, which only toggle
        // its visibility.
        progressDialog = Dialog(this, R.style.AppTheme_Dialog).apply {
            setContentView(R.layout.progress_view)
        }
        (inflatedViewBinder as ActivityWebviewBinding).apply {
            // Both views are stored before the presenters' onCreate calls, so that presenter
            // callbacks such as setWebViewClient find a WebView to act on.
            web_view = webView
            refresh_layout = refreshLayout
            webView.setupParameters()
            refreshLayout.setOnRefreshListener {
                // Refresh is requested through the bus rather than reloading directly. The spinner
                // stays on until stopRefreshing is called.
                bus.post(OnRefreshContent)
            }
            root.apply {
                findViewById<View>(R.id.no_connectivity_cta).setOnClickListener {
                    bus.post(RetryConnectEvent)
                }
            }
        }
        // The launch intent's data URI, which may be null, is handed to both presenters so they
        // can act on a deep link.
        presenter.onCreate(this, intent?.data)
        permissionPresenter.onCreate(this, intent?.data)
        locationHandler.onCreate(this)
    }

    override fun onStart() {
        super.onStart()
        autoFillPresenter.setView(this)
    }

    override fun onStop() {
        super.onStop()
        // The progress dialog is dismissed whenever the activity leaves the screen. showProgress
        // must be called again after returning.
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        presenter.becomeFullyVisible(this)
        permissionPresenter.becomeFullyVisible(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.noLongerVisible(this)
        permissionPresenter.noLongerVisible(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionPresenter.onDestroy()
    }

    override fun onBackPressed() {
        // The debug drawer takes the back press first, then the presenter. The default action,
        // which finishes the activity, runs only when neither consumes it.
        if (onBackPressedDrawer()) return
        if (!presenter.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun viewBinder(inflater: LayoutInflater)
            : ActivityWebviewBinding = ActivityWebviewBinding.inflate(inflater)

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        presenter.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both arrays keep the order of permissions. For example, grantResults [0, -1] (GRANTED,
        // DENIED) becomes granted [true, false], with one rationale flag per permission name.
        permissionPresenter
                .onRequestPermissionsResult(
                        requestCode = requestCode,
                        permissions = permissions,
                        granted = grantResults.map { it ==
                                PackageManager.PERMISSION_GRANTED }.toTypedArray(),
                        showRationale = permissions.map {
                            shouldShowRequestPermissionRationale(it)
                        }.toTypedArray())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is rebroadcast, including those for the file chooser and settings screens
        // started below. Subscribers must filter by requestCode, and isOK is true only for
        // RESULT_OK.
        bus.post(ActivityResultEvent(
                isOK = resultCode == Activity.RESULT_OK,
                requestCode = requestCode,
                data = data)
        )
    }

    /*
    * ************************************************************************************************
    * Presenter View
    * ************************************************************************************************
    */

    override fun splashLoading(visible: Boolean) {
        // If the binding isn't available, this and the banner methods below do nothing.
        inflatedViewBinder?.let {
            it.root.findViewById<View>(R.id.splash).visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun hideNoConnectionBanner() {
        inflatedViewBinder?.let {
            it.root.findViewById<View>(R.id.no_connection).visibility = View.GONE
        }
    }

    override fun showNoConnectionBanner() {
        inflatedViewBinder?.let {
            it.root.findViewById<View>(R.id.no_connection).visibility = View.VISIBLE
        }
    }

    override fun showFullScreenErrorView() {
        inflatedViewBinder?.let {
            it.root.findViewById<View>(R.id.no_connection_full_screen_view).visibility = View.VISIBLE
        }
    }

    override fun hideFullScreenErrorView() {
        inflatedViewBinder?.let {
            it.root.findViewById<View>(R.id.no_connection_full_screen_view)
                    .visibility = View.GONE
        }
    }

    override fun openLink(urlString: String) {
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(urlString)).apply {
                val packageManager = packageManager
                // Lists the apps that can view the URL, then drops this app's own package so a
                // link is never routed back into itself.
                val webIntents = packageManager.queryIntentActivities(this, 0)
                val filteredWebIntents = ArrayList<ResolveInfo>()
                webIntents.forEach {  resolveInfo ->
                    if (!resolveInfo.activityInfo.packageName
                                    .equals("com.cylanix.sportsbook.ca")) {
                        filteredWebIntents.add(resolveInfo)
                    }
                }
                // The first remaining handler is chosen in the order the package manager returned
                // them. With none left, a fixed browser package is used, and starting it throws if
                // that app is absent.
                setPackage( if (filteredWebIntents.isNotEmpty()) {
                                filteredWebIntents[0].activityInfo.packageName
                            } else{
                                "com.android.chrome"
                        })
                addFlags( Intent.FLAG_ACTIVITY_NEW_TASK )
                startActivity(this)
            }
        } catch (e: Exception) {
            val errorMessage = "Error on handling " + urlString
            // Any failure is reported only as a diagnostic event, and nothing is shown to the
            // user.
            AppMonitor.instance.logEvent(
                    "Open link error:",
                    mapOf("message" to errorMessage),
                    HandlingHint.DIAGNOSTIC)
        }

    }

    override fun makeCall(phoneString: String) {
        startActivity(Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:$phoneString")
        ))
    }

    /**
     * Returns null if the WebView isn't set yet or has no current page.
     */
    override fun latestUrl() = web_view?.url

    override fun stopRefreshing() {
        refresh_layout?.isRefreshing = false
    }

    override fun allowRefresh(canRefresh: Boolean) {
        refresh_layout?.isEnabled = canRefresh
    }

    override fun setWebViewClient(client: WebViewClient) {
        web_view?.webViewClient = client
    }

    override fun setWebChromeClient(chromeClient: WebChromeClient) {
        web_view?.webChromeClient = chromeClient
    }

    /**
     * Unlike the other WebView methods, this one throws when called before onCreate has set
     * web_view.
     */
    override fun copyBackForwardList()
            : WebBackForwardList = web_view!!.copyBackForwardList()

    override fun restoreInstanceState(savedInstanceState: Bundle) {
        web_view?.restoreState(savedInstanceState)
    }

    override fun saveState(outState: Bundle) {
        web_view?.saveState(outState)
    }

    override fun requestWithExtraHeader(url: String, extraHeaders: Map<String, String>) {
        web_view?.loadUrl(url, extraHeaders)
    }

    override fun goBack(steps: Int) {
        web_view?.apply {
            // Always moves backward by the size of steps, whatever its sign. For example, steps 3
            // gives min(3, -3) = -3, and steps -2 gives min(-2, 2) = -2.
            val stepsBack = Math.min(steps, steps * -1)
            goBackOrForward(stepsBack)
        }
    }

    override fun executeJavascript(script: String, callback: ((String) -> Unit)?) {
        // The callback may be null. The script still runs, and its result string is discarded.
        web_view?.evaluateJavascript(script) { callback?.invoke(it) }
    }

    @SuppressLint("JavascriptInterface")
    override fun addJSInterface(key: String, interfaceObject: Any) {
        // The WebView API takes the object first and the name second, so key is the name scripts
        // use to reach interfaceObject.
        web_view?.addJavascriptInterface(interfaceObject,key)
    }

    override fun launchFileChooser(intent: Intent?, requestCode: Int) {
        // A null intent is ignored, and no result will arrive for requestCode.
        intent?.let {
            startActivityForResult(it, requestCode)
        }
    }

    override fun refreshContent() {
        web_view?.reload()
    }

    override fun reLaunchAppFlow() {
        // The activity finishes after the start so it is removed from the back stack and the app
        // flow begins again.
        startActivity(Intent(this, AppExperienceActivity::class.java))
        finish()
    }

    //Auto-Fill
    override fun presentAutoFillPromoteDialog() {
            AutoFillPromoteDialog().show(supportFragmentManager.beginTransaction(), "AutoFillPromoteDialog")
    }

    override fun launchAutoFill(requestCode: Int) {
        Intent().apply {
            action = Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE
            data = Uri.fromParts("package", packageName, null)
            // If no activity can handle the settings intent, nothing happens, and the caller gets
            // no result for requestCode.
            if (resolveActivity(packageManager) != null) {
                startActivityForResult(this, requestCode)
            }
        }
    }

    //Permissions
    override fun requestPermissionsFor(permissions: Array<out String>, requestCode: Int) {
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    override fun launchAppSettings(requestCode: Int) {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
            if (resolveActivity(packageManager) != null) {
                startActivityForResult(this, requestCode)
            }
        }
    }

    /**
     * Dismisses only the dialog created by the most recent showPermissionsDialog call.
     */
    override fun dismissPermissionsDialog() {
        permissionsDialog?.dismiss()
    }

    override fun launchLocationServiceSettings(requestCode: Int) {
        Intent().apply {
            action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            if (resolveActivity(packageManager) != null) {
                startActivityForResult(this, requestCode)
            }
        }
    }

    //Progress
    override fun showProgress() {
        // The isShowing check keeps repeated calls from showing the same dialog twice.
        progressDialog?.apply { if (!isShowing) show() }
    }

    override fun stopProgress() {
        progressDialog?.dismiss()
    }

    override fun showPermissionsDialog(viewMode: Int) {
        // A new dialog replaces the stored reference on each call, and viewMode reaches it under
        // the "modeView" argument key.
        permissionsDialog = PermissionsDialog()
        val bundle = Bundle().apply {
            putInt("modeView", viewMode)
        }
        permissionsDialog?.arguments = bundle

        val transaction = supportFragmentManager.beginTransaction()
        permissionsDialog?.show(transaction, "PermissionsDialog")
    }
}
