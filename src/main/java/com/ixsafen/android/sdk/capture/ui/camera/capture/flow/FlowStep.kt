/*
 * Describes each screen of a capture flow as one of six sealed subclasses. Each carries a theme, a
 * tag, toolbar text ids, enter and exit animations, camera requirements and a screen config. Every
 * subclass stores its config under a narrowed ScreenConfig type in `config` and passes the same
 * object up as `screenConfig`, so code holding a plain FlowStep can still reach it. Because the
 * hierarchy is sealed, a when over FlowStep can cover all six cases without an else branch.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow

import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.ui.camera.OverlayView
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.ThemeStyle
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.InfoStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.ProgressStepActionListener
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.ResultStepActionListener

/**
 * The base default of CameraRequirements.None() is never used by the shown subclasses, because
 * each one passes its own cameraConfig argument explicitly.
 */
sealed class FlowStep(
    val themeStyle: ThemeStyle,
    val stepTag: String,
    val toolbarTitle: Int,
    val toolbarSubtitle: Int,
    val animationIn: Int,
    val animationOut: Int,
    val screenConfig: ScreenConfig,
    val cameraRequirements: CameraRequirements = CameraRequirements.None()
) {
    /**
     * Callers must supply cameraConfig here, as they must for Capture, Check and Progress; only
     * Result and Info give it a default. Toolbar ids default to -1, and the animations default to
     * the fade-in and fade-out pair.
     */
    class CaptureInfo(
        themeStyle: ThemeStyle,
        stepTag: String,
        toolbarTitle: Int = -1,
        toolbarSubtitle: Int = -1,
        animationIn: Int = R.anim.ixsafen_fade_in,
        animationOut: Int = R.anim.ixsafen_fade_out,
        cameraConfig: CameraRequirements,
        val config: ScreenConfig.CaptureInfo,
        val actionListener: CaptureInfoStepActionListener,
    ) : FlowStep(
        themeStyle,
        stepTag,
        toolbarTitle,
        toolbarSubtitle,
        animationIn,
        animationOut,
        config,
        cameraConfig
    )

    /**
     * Besides its action listener, this step also holds an OverlayView.Listener, and it is the
     * only subclass that does.
     */
    class Capture(
        themeStyle: ThemeStyle,
        stepTag: String,
        toolbarTitle: Int = -1,
        toolbarSubtitle: Int = -1,
        animationIn: Int = R.anim.ixsafen_fade_in,
        animationOut: Int = R.anim.ixsafen_fade_out,
        cameraConfig: CameraRequirements,
        val config: ScreenConfig.Capture,
        val actionListener: CaptureStepActionListener,
        val overlayDrawnListener: OverlayView.Listener
    ) : FlowStep(
        themeStyle,
        stepTag,
        toolbarTitle,
        toolbarSubtitle,
        animationIn,
        animationOut,
        config,
        cameraConfig
    )

    /**
     * Unlike the other five steps, this one takes no action listener, so its ScreenConfig.Check is
     * the only field it adds to the base fields.
     */
    class Check(
        themeStyle: ThemeStyle,
        stepTag: String,
        toolbarTitle: Int = -1,
        toolbarSubtitle: Int = -1,
        animationIn: Int = R.anim.ixsafen_fade_in,
        animationOut: Int = R.anim.ixsafen_fade_out,
        cameraConfig: CameraRequirements,
        val config: ScreenConfig.Check
    ) : FlowStep(
        themeStyle,
        stepTag,
        toolbarTitle,
        toolbarSubtitle,
        animationIn,
        animationOut,
        config,
        cameraConfig
    )

    /**
     * Has the same shape as CaptureInfo, with a ScreenConfig.Progress and a
     * ProgressStepActionListener, and cameraConfig has no default.
     */
    class Progress(
        themeStyle: ThemeStyle,
        stepTag: String,
        toolbarTitle: Int = -1,
        toolbarSubtitle: Int = -1,
        animationIn: Int = R.anim.ixsafen_fade_in,
        animationOut: Int = R.anim.ixsafen_fade_out,
        cameraConfig: CameraRequirements,
        val config: ScreenConfig.Progress,
        val actionListener: ProgressStepActionListener
    ) : FlowStep(
        themeStyle,
        stepTag,
        toolbarTitle,
        toolbarSubtitle,
        animationIn,
        animationOut,
        config,
        cameraConfig
    )

    /**
     * cameraConfig defaults to CameraRequirements.None(). When cameraConfig is omitted, config and
     * actionListener must be passed by name, because they follow defaulted parameters.
     */
    class Result(
        themeStyle: ThemeStyle,
        stepTag: String,
        toolbarTitle: Int = -1,
        toolbarSubtitle: Int = -1,
        animationIn: Int = R.anim.ixsafen_fade_in,
        animationOut: Int = R.anim.ixsafen_fade_out,
        cameraConfig: CameraRequirements = CameraRequirements.None(),
        val config: ScreenConfig.Result,
        val actionListener: ResultStepActionListener
    ) : FlowStep(
        themeStyle,
        stepTag,
        toolbarTitle,
        toolbarSubtitle,
        animationIn,
        animationOut,
        config,
        cameraConfig
    )

    /**
     * Like Result, this step defaults cameraConfig to None(), so it can be built without stating
     * any camera requirements.
     */
    class Info(
        themeStyle: ThemeStyle,
        stepTag: String,
        toolbarTitle: Int = -1,
        toolbarSubtitle: Int = -1,
        animationIn: Int = R.anim.ixsafen_fade_in,
        animationOut: Int = R.anim.ixsafen_fade_out,
        cameraConfig: CameraRequirements = CameraRequirements.None(),
        val config: ScreenConfig.Info,
        val actionListener: InfoStepActionListener,
    ) : FlowStep(
        themeStyle,
        stepTag,
        toolbarTitle,
        toolbarSubtitle,
        animationIn,
        animationOut,
        config,
        cameraConfig
    )
}
