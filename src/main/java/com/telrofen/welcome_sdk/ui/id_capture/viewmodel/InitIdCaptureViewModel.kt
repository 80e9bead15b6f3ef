package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.modules.IdScan

/** The ID capture step before the camera opens: the workflow's ID scan step, which the capture screen reads. */
class InitIdCaptureViewModel(val idScan: IdScan) : ViewModel()
