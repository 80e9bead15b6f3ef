/*
 * Forwards the activity's lifecycle, menu, result and permission callbacks to a
 * FlavourUpdateBehaviourAdapter obtained from Dagger, so which update mechanism runs depends on
 * what the graph binds. Boolean callbacks such as onBackPressed return the delegate's answer
 * unchanged, so it decides whether the event counts as handled. Injection happens in onCreate, and
 * every forwarded call needs it to have succeeded.
 */
package com.cylanix.sportsbook.behaviours

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.behaviours.ActivityBehaviourAdapter
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Behaviour delegating application updates to an [FlavourUpdateBehaviourAdapter] provided with Dagger
 */
class AppUpdateBehaviour @Keep constructor(
  private val activity: BaseActivity,
  private val annotation: HandlesAppUpdates
) : ActivityBehaviourAdapter() {

  /**
   * Lateinit; if the activity is not a DaggerAppCompatActivity, it stays unset and the first
   * forwarded call throws UninitializedPropertyAccessException.
   */
  @Inject lateinit var flavourUpdateBehaviour: FlavourUpdateBehaviourAdapter

  override fun onCreate(baseActivity: BaseActivity) {
    (baseActivity as? DaggerAppCompatActivity)?.androidInjector()?.inject(this)
    // The delegate's onCreate must follow injection, because the field is unset until then.
    flavourUpdateBehaviour.onCreate(baseActivity)
  }

  override fun onActivityResult(a: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) = flavourUpdateBehaviour.onActivityResult(a, requestCode, resultCode, data)

  override fun onAttachFragment(fragment: Fragment) = flavourUpdateBehaviour.onAttachFragment(fragment)

  override fun onBackPressed(): Boolean = flavourUpdateBehaviour.onBackPressed()

  override fun onCreateOptionsMenu(a: BaseActivity, menu: Menu): Boolean = flavourUpdateBehaviour.onCreateOptionsMenu(a, menu)

  override fun onDestroy(a: BaseActivity) = flavourUpdateBehaviour.onDestroy(a)

  override fun onMenuOpened(featureId: Int, menu: Menu): Boolean = flavourUpdateBehaviour.onMenuOpened(featureId, menu)

  override fun onOptionsItemSelected(a: BaseActivity, item: MenuItem): Boolean = flavourUpdateBehaviour.onOptionsItemSelected(a, item)

  override fun onPause(a: BaseActivity) = flavourUpdateBehaviour.onPause(a)

  override fun onPrepareOptionsMenu(a: BaseActivity, menu: Menu): Boolean = flavourUpdateBehaviour.onPrepareOptionsMenu(a, menu)

  /**
   * Arguments pass through in the same order; this adapter adds no handling of its own.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) = flavourUpdateBehaviour.onRequestPermissionsResult(
    requestCode, permissions, grantResults)

  override fun onResume(a: BaseActivity) = flavourUpdateBehaviour.onResume(a)

  override fun onStart(a: BaseActivity) = flavourUpdateBehaviour.onStart(a)

  override fun onStop(a: BaseActivity) = flavourUpdateBehaviour.onStop(a)
}
