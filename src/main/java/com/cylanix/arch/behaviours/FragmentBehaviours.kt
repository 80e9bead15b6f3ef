/*
 * Builds the behaviour list for a fragment by reflecting over its fields. Entries are added in a
 * fixed order: an auto-register behaviour for @AutoBusRegister fields, the annotated-behaviour
 * finder, injected field values that are behaviours, and finally one handler wrapping every field
 * value that is a behaviour.
 */
package com.cylanix.arch.behaviours

import androidx.fragment.app.Fragment
import com.cylanix.android.core.StickyEventBus
import com.cylanix.arch.ReflectiveFieldCalls
import com.cylanix.arch.base.FindAnnotatedFragmentBehaviours
import javax.inject.Inject

/**
 * Creates a list of annotation handling behaviours for the relative fragment
 */
internal fun createFragmentBehaviours(bus: StickyEventBus, fragment: Fragment): List<FragmentBehaviour> {
    val behaviors = mutableListOf<FragmentBehaviour>()

    // Start with AutoBusRegister.

    val objectsToRegister = ReflectiveFieldCalls.fieldsFrom(fragment)
        .filter { ReflectiveFieldCalls.hasAnnotation(it, AutoBusRegister::class.java) }
        .map { ReflectiveFieldCalls.makeAccessible(it) }

    behaviors.add(AutoRegisterFragmentFieldsBehaviour(bus, objectsToRegister, fragment))
    behaviors.add(FindAnnotatedFragmentBehaviours(fragment, bus))

    // Each injected value goes through expandLazyObj before the type check. The object behaviour
    // is appended ahead of filterIsInstance, so it is kept only if it is a FragmentBehaviour.
    behaviors.addAll(
        ReflectiveFieldCalls.fieldsFrom(fragment).asSequence()
                .filter { ReflectiveFieldCalls.hasAnnotation(it, Inject::class.java) }
                .map { ReflectiveFieldCalls.makeAccessible(it) }
                .map{ ReflectiveFieldCalls.getObjectFromField(it, fragment) }
                .map{ ReflectiveFieldCalls.expandLazyObj(it) }
                .plus(AutoRegisterFragmentObjectBehaviour(bus, fragment))
                .filterIsInstance<FragmentBehaviour>()
    )

    // This step scans every field regardless of annotation and hands the matching values to a
    // single handler.
    behaviors.add(FragmentBehaviourHandler(bus, ReflectiveFieldCalls.fieldsFrom(fragment)
                .map { ReflectiveFieldCalls.makeAccessible(it) }
                .map { ReflectiveFieldCalls.getObjectFromField(it, fragment) }
                .map { ReflectiveFieldCalls.expandLazyObj(it) }
                .filterIsInstance<FragmentBehaviour>()
    ))

    return behaviors
}
