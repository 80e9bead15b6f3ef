package com.ixsafen.android.sdk.workflow

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixsafen.android.sdk.WorkflowImpl
import com.ixsafen.android.sdk.capture.ExitCode

/**
 * Runs a workflow in its own activity and reports the result to a [ResultListener].
 */
interface IxsafenWorkflow {

  /**
   * An interface to wrap calls to your listeners to handle results.
   */
  interface ResultListener {
    fun onUserCompleted()
    fun onUserExited(exitCode: ExitCode)
    /**
     * Receives failures from a run, wrapped as WorkflowException.
     */
    fun onException(exception: WorkflowException)
  }

  /**
   * Generic exception thrown within a workflow run.
   */
  class WorkflowException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
    constructor(message: String, cause: Throwable) : super(message, cause)
  }

  companion object {
    /**
     * Creates an [IxsafenWorkflow] bound to the application context of [context].
     */
    @JvmStatic
    fun create(context: Context): IxsafenWorkflow {
      // Only the application context is passed on, so the returned workflow does not keep the
      // caller's Activity alive.
      return WorkflowImpl(context.applicationContext)
    }
  }

  /**
   * Creates an intent that starts the workflow described by [workflowConfig].
   *
   * The result is handled by [handleActivityResult].
   */
  fun createIntent(workflowConfig: WorkflowConfig): Intent

  /**
   * Starts the workflow activity from [activity] with the given [requestCode].
   *
   * The result is handled by [handleActivityResult].
   */
  fun startActivityForResult(activity: Activity, requestCode: Int, workflowConfig: WorkflowConfig)


  /**
   * Activity result handler that calls your results listeners.
   *
   * Needs to be invoked with result parameters from [Activity.onActivityResult].
   */
  fun handleActivityResult(resultCode: Int, intent: Intent?, resultListener: ResultListener)
}
