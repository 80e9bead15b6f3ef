package com.cylanix.arch.base

import android.app.Application
import com.cylanix.android.core.CoreEventBus
import com.cylanix.android.core.CoreStickyEventBus
import com.cylanix.android.core.InvocationExceptionHandler
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.behaviours.ActivityBehaviourAdapter
import com.cylanix.arch.behaviours.AttachesBehaviour
import com.cylanix.arch.behaviours.AutoBusRegister
import com.cylanix.arch.bus.DefaultThreadDispatchers
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import javax.inject.Inject

val testBus = DefaultThreadDispatchers(Executors.newSingleThreadExecutor()).let { d ->
    val handler = object : InvocationExceptionHandler { override fun handle(e: Exception) = throw e }
    CoreStickyEventBus(CoreEventBus(d, handler), d, handler)
}

class Greeting(val text: String)

val annotatedCalls = mutableListOf<String>()

/** Stands for the app: injects the bus into each BaseActivity and a behaviour into its @Inject field. */
class InjectingApp : Application(), HasAndroidInjector {
    override fun androidInjector() = AndroidInjector<Any> {
        BaseActivity_MembersInjector.injectBus(it as BaseActivity, testBus)
        (it as GreetingActivity).injected = RecordingBehaviour("injected")
    }
}

open class RecordingBehaviour(private val name: String, val calls: MutableList<String> = mutableListOf()) : ActivityBehaviourAdapter() {
    override fun onCreate(activity: BaseActivity) { calls.add("$name create") }
    override fun onResume(activity: BaseActivity) { calls.add("$name resume") }
    override fun onPause(activity: BaseActivity) { calls.add("$name pause") }
    override fun onDestroy(activity: BaseActivity) { calls.add("$name destroy") }
}

@AttachesBehaviour(GreetingBehaviour::class)
annotation class HandlesGreetings(val prefix: String)

@AutoBusRegister
class GreetingBehaviour(val activity: BaseActivity, val annotation: HandlesGreetings) : RecordingBehaviour("annotated", annotatedCalls) {
    @Subscribe fun on(e: Greeting) { calls.add(annotation.prefix + e.text) }
}

@AutoBusRegister
@HandlesGreetings("hello ")
class GreetingActivity : BaseActivity() {
    @Inject lateinit var injected: RecordingBehaviour
    val greetings = mutableListOf<String>()
    @Subscribe fun on(e: Greeting) { greetings.add(e.text) }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingApp::class)
class BaseActivityTest {
    @Test
    fun behavioursFollowTheActivityLifecycleAndTheBusWhileItLives() {
        val controller = Robolectric.buildActivity(GreetingActivity::class.java).setup()
        val activity = controller.get()
        testBus.post(Greeting("world"))
        controller.pause().stop().destroy()
        testBus.post(Greeting("again"))

        assertEquals(listOf("world"), activity.greetings)
        assertEquals(listOf("injected create", "injected resume", "injected pause", "injected destroy"), activity.injected.calls)
        assertEquals(listOf("annotated create", "annotated resume", "hello world", "annotated pause", "annotated destroy"), annotatedCalls)
    }
}
