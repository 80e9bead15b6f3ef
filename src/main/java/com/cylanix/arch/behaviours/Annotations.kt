package com.cylanix.arch.behaviours

import androidx.annotation.LayoutRes
import kotlin.reflect.KClass

/** A class (or field) whose object is registered on the bus while its screen exists. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD)
annotation class AutoBusRegister

/** Wraps the screen's content in a drawer holding the [value] layout. */
@Target(AnnotationTarget.CLASS)
annotation class UsesDebugDrawer(@LayoutRes val value: Int, val isEnabled: Boolean = true)

/**
 * Marks a screen annotation: a screen that carries it gets a [value] behaviour, built with the
 * screen and the annotation.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class AttachesBehaviour(val value: KClass<*>)
