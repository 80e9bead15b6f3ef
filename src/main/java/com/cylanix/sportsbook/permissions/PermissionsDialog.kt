/*
 * Shows a full-screen location-permission prompt whose texts depend on an integer mode passed in
 * the arguments under "modeView". The mode is read once in onCreate and attached to every event
 * the dialog posts. The main button posts PermissionsCTAEvent. The secondary button or a
 * cancellation posts PermissionsDismissEvent. The dialog registers itself on the bus when it is
 * created, and the main button does not close the dialog itself.
 */
package com.cylanix.sportsbook.permissions

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.ca.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding
import com.cylanix.sportsbook.events.PermissionsCTAEvent
import com.cylanix.sportsbook.events.PermissionsDismissEvent

class PermissionsDialog : BaseDialogFragment() {

  /**
   * Selects the texts in onViewCreated. Values other than 0 to 3 match no branch and leave the
   * layout's own texts in place.
   */
  private var modeViewPermission = 0

  /**
   * A back-key or outside-touch cancellation is reported the same way as the dismiss button, with
   * the current mode.
   */
  override fun onCancel(dialog: DialogInterface) {
    dismiss()
    bus.post(PermissionsDismissEvent(modeViewPermission))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    bus.register(this)
    // Falls back to 0, the first-request texts, when there are no arguments or no "modeView"
    // entry.
    modeViewPermission = arguments?.getInt("modeView") ?: 0
  }

  override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding =
      StyledFullScreenDialogBinding.inflate(inflater)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(inflatedViewBinder as StyledFullScreenDialogBinding) {

      cta.setOnClickListener {
        // Unlike the dismiss button, this posts without closing the dialog.
        bus.post(PermissionsCTAEvent(modeViewPermission))
      }

      dismiss.setOnClickListener {
        dismiss()
        bus.post(PermissionsDismissEvent(modeViewPermission))
      }

      // 0: first location request, 1: second location request, 2: app setting, 3: device setting
      when (modeViewPermission) {
        0 -> {
          title.text = getString(R.string.dialog_permission_share_location_title)
          subtitle.text = getString(R.string.dialog_permission_share_location_sub_title)
          cta.text = getString(R.string.dialog_permission_share_location_positive)
          dismiss.text = getString(R.string.dialog_permission_share_location_negative)
        }
        1 -> {
          title.text = getString(R.string.dialog_permission_share_location_second_request_title)
          subtitle.text = getString(R.string.dialog_permission_share_location_second_request_sub_title)
          cta.text = getString(R.string.dialog_permission_share_location_second_request_positive)
          dismiss.text = getString(R.string.dialog_permission_share_location_second_request_negative)

        }
        // Modes 2 and 3 share the title and button texts and differ only in the subtitle. For
        // example, mode 3 shows the device-setting subtitle.
        2 -> {
          title.text = getString(R.string.dialog_permission_share_location_title)
          subtitle.text = getString(R.string.dialog_permission_setting_subtitle)
          cta.text = getString(R.string.dialog_permission_setting_positive)
          dismiss.text = getString(R.string.dialog_permission_setting_negative)
        }
        3 -> {
          title.text = getString(R.string.dialog_permission_share_location_title)
          subtitle.text = getString(R.string.dialog_permission_device_setting_subtitle)
          cta.text = getString(R.string.dialog_permission_setting_positive)
          dismiss.text = getString(R.string.dialog_permission_setting_negative)
        }
      }
    }
  }

  companion object
}
