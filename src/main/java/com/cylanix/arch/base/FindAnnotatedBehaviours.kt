package com.cylanix.arch.base

import androidx.fragment.app.Fragment
import com.cylanix.android.core.EventBus
import com.cylanix.arch.behaviours.ActivityBehaviourHandler
import com.cylanix.arch.behaviours.AttachesBehaviour
import com.cylanix.arch.behaviours.FragmentBehaviour
import com.cylanix.arch.behaviours.FragmentBehaviourHandler
import com.cylanix.arch.behaviours.isAutoBusRegistered

/** The behaviours that the annotations on [screen]'s class attach, each built with (screen, annotation). */
private inline fun <reified B> annotatedBehaviours(screen: Any): List<B> = screen.javaClass.annotations.mapNotNull { annotation ->
    annotation.annotationClass.java.getAnnotation(AttachesBehaviour::class.java)?.value?.java
        ?.constructors?.single { it.parameterTypes.size == 2 && it.parameterTypes[0].isInstance(screen) && it.parameterTypes[1].isInstance(annotation) }
        ?.newInstance(screen, annotation) as? B
}

/**
 * The activity's annotated behaviours. Each is created with the activity, and those whose class
 * carries @AutoBusRegister are on the bus after their onCreate until their onDestroy.
 */
class FindAnnotatedActivityBehaviours(activity: BaseActivity, private val bus: EventBus) : ActivityBehaviourHandler() {
    init {
        annotatedBehaviours<com.cylanix.arch.behaviours.ActivityBehaviourAdapter>(activity).forEach { addBehaviour(it) }
    }

    override fun onCreate(activity: BaseActivity) {
        super.onCreate(activity)
        behaviours.filter(::isAutoBusRegistered).forEach { bus.register(it) }
    }

    override fun onDestroy(activity: BaseActivity) {
        behaviours.filter(::isAutoBusRegistered).forEach { bus.unregister(it) }
        super.onDestroy(activity)
    }
}

/** The fragment's annotated behaviours, as [FindAnnotatedActivityBehaviours] for activities. */
class FindAnnotatedFragmentBehaviours(fragment: Fragment, bus: EventBus) :
    FragmentBehaviourHandler(bus, annotatedBehaviours<FragmentBehaviour>(fragment))
