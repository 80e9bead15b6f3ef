/*
 * Reacts to deprecation events from the event bus by showing dialogs on the host activity, and
 * reports a completed package uninstall back onto the bus. The bus is injected in onCreate, so
 * onActivityResult and the update-required dialog's button, which both post, depend on that call
 * having succeeded first. Each subscriber runs on the main thread, which the fragment transactions
 * and AlertDialog builders here need.
 */
package com.cylanix.sportsbook.behaviours

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.behaviours.ActivityBehaviourAdapter
import com.cylanix.arch.behaviours.AutoBusRegister
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.packages.DeprecatedPackagePromptDialog
import com.cylanix.sportsbook.packages.DeprecatedPackageUninstalledDialog
import com.cylanix.sportsbook.updates.DeprecatedPackageUninstalled
import com.cylanix.sportsbook.updates.DeprecationDialog
import com.cylanix.sportsbook.updates.ExecuteDeprecatedPackageUninstall
import com.cylanix.sportsbook.updates.PromptDeprecatedDialog
import com.cylanix.sportsbook.updates.PromptDeprecatedPackageUninstalledDialog
import com.cylanix.sportsbook.updates.PromptNewDeprecatedDialog
import com.cylanix.sportsbook.updates.PromptUserDeprecatedPackageDialog
import com.cylanix.sportsbook.updates.StartUpdateEvent
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Behaviour responsible for displaying the deprecation alert dialog
 */
@AutoBusRegister
class AppDeprecationBehaviour @Keep constructor(
  private val activity: BaseActivity,
  private val annotation: HandlesAppDeprecation
) : ActivityBehaviourAdapter() {

  /**
   * Lateinit: reading it before injection throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var bus: EventBus

  /**
   * When the activity is not a DaggerAppCompatActivity, the as? cast yields null and injection is
   * skipped, leaving bus unset.
   */
  override fun onCreate(baseActivity: BaseActivity) {
    (baseActivity as? DaggerAppCompatActivity)?.androidInjector()?.inject(this)
  }

  override fun onActivityResult(a: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
    // Super runs first; the bus post happens only for the uninstall request code with RESULT_OK,
    // so a cancelled uninstall posts nothing.
    super.onActivityResult(a, requestCode, resultCode, data)
    // 1234 is the request code used for the package uninstall flow
    if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
      bus.post(DeprecatedPackageUninstalled)
    }
  }

  @Subscribe(thread = ThreadType.Main)
  fun on(ignore: PromptUserDeprecatedPackageDialog) {
    activity.supportFragmentManager.beginTransaction().run {
      // show(transaction, tag) adds the dialog under this tag and commits the transaction opened
      // above.
      DeprecatedPackagePromptDialog().show(this, "DeprecationPackagePromptDialog")
    }
  }

  @Subscribe(thread = ThreadType.Main)
  fun on(event: ExecuteDeprecatedPackageUninstall) {
    throw NullPointerException()
  }

  @Subscribe(thread = ThreadType.Main)
  fun on(ignore: PromptDeprecatedPackageUninstalledDialog) {
    activity.supportFragmentManager.beginTransaction().run {
      DeprecatedPackageUninstalledDialog().show(this, "DeprecationPackageUninstalledDialog")
    }
  }

  @Subscribe(thread = ThreadType.Main)
  fun on(event: PromptNewDeprecatedDialog) {
    // Both checks must pass; for example, a valid document with displayUpdateMessage false shows
    // no dialog.
    if (event.deprecationDoc.isValid() && event.deprecationDoc.displayUpdateMessage) {
      activity.supportFragmentManager.beginTransaction().run {
        DeprecationDialog().apply {
          // Values travel in the arguments Bundle, which the fragment manager restores if the
          // dialog is recreated.
          arguments = Bundle().apply {
            putBoolean("supported", event.deprecationDoc.supported)
            putString("messageText", event.deprecationDoc.messageText)
            putString("updateTitle", event.deprecationDoc.updateTitle)
            putString("cancelTitle", event.deprecationDoc.cancelTitle)
          }
        }.show(this, "DeprecationDialog")
      }
    }
  }

  @Subscribe(thread = ThreadType.Main)
  fun on(event: PromptDeprecatedDialog) {
    // updatePossible picks between two non-cancelable dialogs, so back or an outside tap cannot
    // close them; only the button does.
    if (event.updatePossible) {
      AlertDialog.Builder(activity)
        .setTitle(R.string.dialog_deprecation_update_required_title)
        .setMessage(R.string.dialog_deprecation_update_required_message)
        .setCancelable(false)
        .setPositiveButton(R.string.dialog_deprecation_update_required_positive) { dialogInterface, _ ->
          bus.post(StartUpdateEvent)
          // Only this branch posts StartUpdateEvent; the dialog closes after the post.
          dialogInterface.dismiss()
        }
        .show()
    } else {
      // Without an update path the button only dismisses; nothing is posted.
      AlertDialog.Builder(activity)
        .setTitle(R.string.dialog_deprecation_no_update_title)
        .setMessage(R.string.dialog_deprecation_no_update_message)
        .setCancelable(false)
        .setPositiveButton(R.string.dialog_deprecation_no_update_positive) { dialogInterface, _ ->
          dialogInterface.dismiss()
        }
        .show()
    }
  }

  companion object
}
