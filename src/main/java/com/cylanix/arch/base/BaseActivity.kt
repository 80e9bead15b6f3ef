/*
 * Base activity that forwards the lifecycle, menu, back, permission, result and state callbacks to
 * an ActivityBehaviourHandler, and wraps every content view in a drawer through wrapViewInDrawer.
 * onCreate first lets a subclass supply a view binding and sets its root as content, then
 * initialises the handler, adds three behaviours built from the injected bus and dispatches
 * onCreate to them. The drawer listener keeps isDrawerOpen in step with the wrapped DrawerLayout.
 * onBackPressed consults the drawer first, then the handler, then the default.
 */
package com.cylanix.arch.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding as ViewBinder
import com.cylanix.android.core.StickyEventBus
import com.cylanix.arch.behaviours.ActivityBehaviourHandler
import com.cylanix.arch.behaviours.AutoRegisterActivityFieldBehaviour
import com.cylanix.arch.behaviours.AutoRegisterActivityObjectBehaviour
import com.cylanix.arch.behaviours.getDebugDrawerAnnotation
import com.cylanix.arch.behaviours.wrapViewInDrawer
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class BaseActivity : DaggerAppCompatActivity() {
    @Inject
    protected lateinit var bus: StickyEventBus
    /**
     * Receives every overridden callback below, but gets its behaviours only in onCreate, so it
     * has none before then.
     */
    private var behaviourHandler = ActivityBehaviourHandler()
    /**
     * Replaced by the second element of wrapViewInDrawer's result on each setContentView call. It
     * is null until content is set, or when the wrapper returns none.
     */
    private var drawerLayout: DrawerLayout? = null
    private var fdViewBinder: ViewBinder? = null
    /**
     * Only drawerListener changes it; onBackPressedDrawer reads it.
     */
    private var isDrawerOpen = false

    /**
     * Passed to wrapViewInDrawer on every setContentView call, so the drawer reports its open and
     * closed state back into isDrawerOpen.
     */
    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
            super.onDrawerClosed(drawerView)
            isDrawerOpen = false
        }

        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)
            isDrawerOpen = true
        }
    }

    /**
     * Override to return a binding inflated from the given inflater. onCreate shows its root and
     * keeps it for inflatedViewBinder. Returning null leaves setting the content to the subclass.
     */
    open fun viewBinder(inflater: LayoutInflater): ViewBinder? = null

    /**
     * Null until onCreate has run, and always null when viewBinder is not overridden.
     */
    val inflatedViewBinder: ViewBinder? get() = fdViewBinder

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        behaviourHandler.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        behaviourHandler.onAttachFragment(fragment)
    }

    /**
     * The drawer gets the press first, then the behaviours. The platform default runs only if
     * neither consumes it.
     */
    override fun onBackPressed() {
        if (onBackPressedDrawer()) {
            return
        }
        if (!behaviourHandler.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Returns true only when the drawer is open and something was done. With the drawer open and 2
     * back stack entries, one entry is popped and the drawer stays open; with 0 entries the
     * drawers are closed. If drawerLayout is null, the apply block is skipped and false is
     * returned.
     */
    protected fun onBackPressedDrawer(): Boolean {
        if (isDrawerOpen) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                return true
            }

            drawerLayout?.apply {
                closeDrawers()
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        // setContentView here is the overridden version, so the binding's root is wrapped in the
        // drawer before it is shown.
        viewBinder(inflater)?.let {
            fdViewBinder = it
            setContentView(it.root)
        }
        // The bus is injected during super.onCreate, so the behaviours are built only after it.
        // init is called first, then the behaviours are added in this order, then onCreate is
        // dispatched to them.
        behaviourHandler.init(javaClass, this)
        behaviourHandler.addBehaviour(AutoRegisterActivityObjectBehaviour(bus, this))
        behaviourHandler.addBehaviour(AutoRegisterActivityFieldBehaviour(this, bus))
        behaviourHandler.addBehaviour(FindAnnotatedActivityBehaviours(this, bus))
        behaviourHandler.onCreate(this)
    }

    /**
     * Both the handler and super are always called, so each can add items. The menu counts as
     * created if either returns true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val handlerSuccess = behaviourHandler.onCreateOptionsMenu(this, menu)
        val superSuccess = super.onCreateOptionsMenu(menu)
        return handlerSuccess || superSuccess
    }

    override fun onDestroy() {
        behaviourHandler.onDestroy(this)
        super.onDestroy()
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        val handlerSuccess = behaviourHandler.onMenuOpened(featureId, menu)
        val superSuccess = super.onMenuOpened(featureId, menu)
        return handlerSuccess || superSuccess
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Short-circuits: when a behaviour handles the item, super is not called.
        return behaviourHandler.onOptionsItemSelected(this, item) || super.onOptionsItemSelected(item)
    }

    /**
     * Behaviours see start, pause, stop and destroy before super, but resume, restore and save
     * after super.
     */
    override fun onPause() {
        behaviourHandler.onPause(this)
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val handlerSuccess = behaviourHandler.onPrepareOptionsMenu(this, menu)
        val superSuccess = super.onPrepareOptionsMenu(menu)
        return handlerSuccess || superSuccess
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        behaviourHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        behaviourHandler.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        behaviourHandler.onResume(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        behaviourHandler.onSaveInstanceState(outState)
    }

    override fun onStart() {
        behaviourHandler.onStart(this)
        super.onStart()
    }

    override fun onStop() {
        behaviourHandler.onStop(this)
        super.onStop()
    }

    override fun setContentView(layoutResID: Int) {
        // Inflates with a null parent and passes the view through setContentView(View), so layouts
        // given by resource ID are wrapped in the drawer too.
        setContentView(layoutInflater.inflate(layoutResID, null))
    }

    /**
     * Each call builds a new wrapper and replaces drawerLayout, so back handling refers to the
     * latest content.
     */
    override fun setContentView(view: View?) {
        val debugAnnotation = getDebugDrawerAnnotation(javaClass)
        val wrapperViewPair = wrapViewInDrawer(view, debugAnnotation, layoutInflater, drawerListener)
        super.setContentView(wrapperViewPair.first)
        drawerLayout = wrapperViewPair.second
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        val debugAnnotation = getDebugDrawerAnnotation(javaClass)
        val wrapperViewPair = wrapViewInDrawer(view, debugAnnotation, layoutInflater, drawerListener)
        super.setContentView(wrapperViewPair.first, params)
        drawerLayout = wrapperViewPair.second
    }
}
