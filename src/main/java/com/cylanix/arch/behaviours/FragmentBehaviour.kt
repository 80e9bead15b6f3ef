package com.cylanix.arch.behaviours

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.cylanix.android.core.EventBus
import java.lang.reflect.Field

/** A behaviour of a BaseDialogFragment: each callback of the fragment reaches it. */
interface FragmentBehaviour {
    fun hasOptionsMenu(): Boolean = false
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}
    fun onDestroy() {}
    /** True when the item was handled. */
    fun onOptionsItemSelected(item: MenuItem): Boolean = false
    fun onPause() {}
    fun onPrepareOptionsMenu(menu: Menu) {}
    fun onResume() {}
    fun onViewCreated(view: View) {}
}

/** Hands every fragment callback to [behaviours]; those whose class carries @AutoBusRegister are registered meanwhile. */
open class FragmentBehaviourHandler(private val bus: EventBus, protected val behaviours: List<FragmentBehaviour>) : FragmentBehaviour {
    override fun hasOptionsMenu() = behaviours.any { it.hasOptionsMenu() }
    override fun onCreate(savedInstanceState: Bundle?) = behaviours.forEach {
        it.onCreate(savedInstanceState)
        if (isAutoBusRegistered(it)) bus.register(it)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = behaviours.forEach { it.onCreateOptionsMenu(menu, inflater) }
    override fun onDestroy() = behaviours.forEach {
        if (isAutoBusRegistered(it)) bus.unregister(it)
        it.onDestroy()
    }
    override fun onOptionsItemSelected(item: MenuItem) = behaviours.any { it.onOptionsItemSelected(item) }
    override fun onPause() = behaviours.forEach { it.onPause() }
    override fun onPrepareOptionsMenu(menu: Menu) = behaviours.forEach { it.onPrepareOptionsMenu(menu) }
    override fun onResume() = behaviours.forEach { it.onResume() }
    override fun onViewCreated(view: View) = behaviours.forEach { it.onViewCreated(view) }
}

/** Registers the objects of the fragment's @AutoBusRegister [fields] from its creation to its destruction. */
class AutoRegisterFragmentFieldsBehaviour(private val bus: EventBus, private val fields: List<Field>, private val fragment: Fragment) : FragmentBehaviour {
    private fun objects() = fields.mapNotNull { it.get(fragment) }
    override fun onCreate(savedInstanceState: Bundle?) = objects().forEach { bus.register(it) }
    override fun onDestroy() = objects().forEach { bus.unregister(it) }
}

/** Registers the fragment itself when its class carries @AutoBusRegister. */
class AutoRegisterFragmentObjectBehaviour(private val bus: EventBus, private val fragment: Fragment) : FragmentBehaviour {
    override fun onCreate(savedInstanceState: Bundle?) { if (isAutoBusRegistered(fragment)) bus.register(fragment) }
    override fun onDestroy() { if (isAutoBusRegistered(fragment)) bus.unregister(fragment) }
}
