package com.cylanix.arch.behaviours

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.cylanix.android.core.EventBus
import com.cylanix.arch.ReflectiveFieldCalls
import com.cylanix.arch.base.BaseActivity
import javax.inject.Inject

/**
 * Hands every activity callback to its behaviours, in the order they were added. A callback that
 * answers consumed/handled answers true when any behaviour does.
 */
open class ActivityBehaviourHandler : ActivityBehaviourAdapter() {
    protected val behaviours = mutableListOf<ActivityBehaviourAdapter>()

    /** Adds the activity's @Inject fields that are behaviours (Lazy ones expanded). */
    fun init(clazz: Class<*>, activity: BaseActivity) {
        ReflectiveFieldCalls.fieldsFrom(activity)
            .filter { clazz.isAssignableFrom(activity.javaClass) && ReflectiveFieldCalls.hasAnnotation(it, Inject::class.java) }
            .map { ReflectiveFieldCalls.expandLazyObj(ReflectiveFieldCalls.getObjectFromField(ReflectiveFieldCalls.makeAccessible(it), activity)) }
            .filterIsInstance<ActivityBehaviourAdapter>()
            .forEach { addBehaviour(it) }
    }

    fun addBehaviour(behaviour: ActivityBehaviourAdapter) {
        behaviours.add(behaviour)
    }

    private fun any(call: (ActivityBehaviourAdapter) -> Boolean) = behaviours.map(call).any { it }

    override fun onCreate(activity: BaseActivity) = behaviours.forEach { it.onCreate(activity) }
    override fun onActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) =
        behaviours.forEach { it.onActivityResult(activity, requestCode, resultCode, data) }
    override fun onAttachFragment(fragment: Fragment) = behaviours.forEach { it.onAttachFragment(fragment) }
    override fun onBackPressed() = any { it.onBackPressed() }
    override fun onCreateOptionsMenu(activity: BaseActivity, menu: Menu) = any { it.onCreateOptionsMenu(activity, menu) }
    override fun onDestroy(activity: BaseActivity) = behaviours.forEach { it.onDestroy(activity) }
    override fun onMenuOpened(featureId: Int, menu: Menu) = any { it.onMenuOpened(featureId, menu) }
    override fun onOptionsItemSelected(activity: BaseActivity, item: MenuItem) = behaviours.any { it.onOptionsItemSelected(activity, item) }
    override fun onPause(activity: BaseActivity) = behaviours.forEach { it.onPause(activity) }
    override fun onPrepareOptionsMenu(activity: BaseActivity, menu: Menu) = any { it.onPrepareOptionsMenu(activity, menu) }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        behaviours.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    override fun onRestoreInstanceState(savedInstanceState: Bundle) = behaviours.forEach { it.onRestoreInstanceState(savedInstanceState) }
    override fun onResume(activity: BaseActivity) = behaviours.forEach { it.onResume(activity) }
    override fun onSaveInstanceState(outState: Bundle) = behaviours.forEach { it.onSaveInstanceState(outState) }
    override fun onStart(activity: BaseActivity) = behaviours.forEach { it.onStart(activity) }
    override fun onStop(activity: BaseActivity) = behaviours.forEach { it.onStop(activity) }
}

/** Registers the objects that [objects] gives on the bus from the screen's creation to its destruction. */
open class AutoRegisterBehaviour(private val bus: EventBus, private val objects: () -> List<Any>) : ActivityBehaviourAdapter() {
    override fun onCreate(activity: BaseActivity) = objects().forEach { bus.register(it) }
    override fun onDestroy(activity: BaseActivity) = objects().forEach { bus.unregister(it) }
}

internal fun isAutoBusRegistered(obj: Any) = obj.javaClass.isAnnotationPresent(AutoBusRegister::class.java)

/** Registers the activity itself when its class carries @AutoBusRegister. */
class AutoRegisterActivityObjectBehaviour(bus: EventBus, activity: BaseActivity) :
    AutoRegisterBehaviour(bus, { listOf<Any>(activity).filter(::isAutoBusRegistered) })

/** Registers the objects of the activity's @AutoBusRegister fields. */
class AutoRegisterActivityFieldBehaviour(activity: BaseActivity, bus: EventBus) :
    AutoRegisterBehaviour(bus, {
        ReflectiveFieldCalls.fieldsFrom(activity)
            .filter { ReflectiveFieldCalls.hasAnnotation(it, AutoBusRegister::class.java) }
            .mapNotNull { ReflectiveFieldCalls.expandLazyObj(ReflectiveFieldCalls.getObjectFromField(ReflectiveFieldCalls.makeAccessible(it), activity)) }
    })
