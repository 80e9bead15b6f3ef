package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.Modules

/** Circle the loupe covers over the mocked dialog: its top-left corner and radius. */
data class LoupeCircle(val x: Float = 0f, val y: Float = 0f, val radius: Float = 0f)

/** Where the mocked dialog and the loupe over its confirm button stand; the loupe is drawn once both are known. */
data class MockDialogLayoutDirections(
    val circleCoordinates: LoupeCircle = LoupeCircle(),
    val alertCoordinates: Rect? = null,
) {
    fun isReady(): Boolean = alertCoordinates != null && circleCoordinates.radius > 0f
}

/** A drawing of the system's permission dialog, reporting its bounds and the circle around its confirm button. */
@Composable
fun MockedPermissionDialog(
    modifier: Modifier = Modifier,
    onLupeMoved: (LoupeCircle) -> Unit = {},
    onLupeZoomChanged: (Rect) -> Unit = {},
) {
    val dialogCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(IncodeTheme.Color.white, RoundedCornerShape(16.dp))
            .onGloballyPositioned {
                dialogCoordinates.value = it
                onLupeZoomChanged(it.boundsInParent())
            }
            .padding(20.dp),
    ) {
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_camera_rationale_title),
            style = IncodeTheme.Typography.bodyStyle(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            Text(
                modifier = Modifier.padding(end = 24.dp),
                text = stringResource(id = R.string.onboard_sdk_btn_cancel),
                style = IncodeTheme.Typography.captions2,
            )
            Text(
                modifier = Modifier.onGloballyPositioned {
                    val position = dialogCoordinates.value?.localPositionOf(it, Offset.Zero)
                        ?: it.positionInParent()
                    val radius = maxOf(it.size.width, it.size.height) / 2f
                    onLupeMoved(LoupeCircle(position.x, position.y, radius))
                },
                text = stringResource(id = R.string.onboard_sdk_permission_rationale_confirm),
                style = IncodeTheme.Typography.captions2,
            )
        }
    }
}

/** Label of the button that leaves the onboarding of [modules]; each module quits with the same cancel label. */
fun defaultStringIdForModuleType(modules: List<Modules>): Int = R.string.onboard_sdk_btn_cancel
