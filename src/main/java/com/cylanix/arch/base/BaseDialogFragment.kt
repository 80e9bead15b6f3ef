/*
 * Dialog fragment base that creates a list of FragmentBehaviour objects from the injected bus in
 * onCreate. It forwards the create, menu, view, resume, pause and destroy callbacks to each
 * behaviour in list order. If any behaviour declares an options menu, the fragment opts into menu
 * callbacks. onCreateView prefers a subclass view binding over super's view and wraps the result
 * in a drawer without a listener.
 */
package com.cylanix.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding as ViewBinder
import com.cylanix.android.core.StickyEventBus
import com.cylanix.arch.behaviours.FragmentBehaviour
import com.cylanix.arch.behaviours.createFragmentBehaviours
import com.cylanix.arch.behaviours.getDebugDrawerAnnotation
import com.cylanix.arch.behaviours.wrapViewInDrawer
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

abstract class BaseDialogFragment : DaggerDialogFragment() {
    @Inject
    protected lateinit var bus: StickyEventBus
    /**
     * Empty until onCreate fills it, so callbacks that run before onCreate reach no behaviour.
     */
    private var behaviours = ArrayList<FragmentBehaviour>()
    private var fdViewBinder: ViewBinder? = null

    open fun viewBinder(inflater: LayoutInflater): ViewBinder? = null

    val inflatedViewBinder: ViewBinder? get() = fdViewBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, where the bus is injected.
        behaviours.addAll(createFragmentBehaviours(bus, this))
        // One behaviour asking for a menu is enough, so the loop stops at the first.
        for (behaviour in behaviours) {
            if (behaviour.hasOptionsMenu()) {
                setHasOptionsMenu(true)
                break
            }
        }
        for (behaviour in behaviours) behaviour.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        for (behaviour in behaviours) behaviour.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If viewBinder returns a binding, its root replaces this view.
        var view = super.onCreateView(inflater, container, savedInstanceState)

        viewBinder(inflater)?.let {
            fdViewBinder = it
            view = it.root
        }

        val debugAnnotation = getDebugDrawerAnnotation(javaClass)
        // Only the wrapper view is used. No drawer listener is passed, so this class tracks no
        // drawer state.
        view = wrapViewInDrawer(view, debugAnnotation, layoutInflater).first
        return view
    }

    override fun onDestroy() {
        super.onDestroy()

        for (behaviour in behaviours) behaviour.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The first behaviour that returns true consumes the item, and later behaviours and super
        // are not called.
        for (behaviour in behaviours) {
            if (behaviour.onOptionsItemSelected(item)) return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Behaviours see pause and resume before super, but create, destroy, view creation and
        // menu callbacks after super.
        for (behaviour in behaviours) behaviour.onPause()

        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        for (behaviour in behaviours) behaviour.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        for (behaviour in behaviours) behaviour.onResume()

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        for (behaviour in behaviours) behaviour.onViewCreated(view)
    }
}
