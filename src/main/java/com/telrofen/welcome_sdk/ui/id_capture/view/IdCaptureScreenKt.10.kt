package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/** Help screen of the id capture step.
 *
 * Shows a scrollable rounded panel with a close button, a title,
 * a subtitle, a carousel of capture tips, a button that starts
 * the id capture and a secondary button below it.
 */
@Composable
private fun HelpScreen(
	onBackClick: () -> Unit,
	onStartClick: () -> Unit,
	onOpenCameraClick: () -> Unit
) {
	// Padding comes before fillMaxWidth, so the panel takes 90% of the width left after the 24dp
	// side margins, and the white rounded background is drawn inside those margins. Scrolling is
	// applied after the background, so the panel stays fixed while its content scrolls.
	Box(
		modifier = Modifier
			.padding(horizontal = 24.dp, vertical = 40.dp)
			.fillMaxWidth(0.9f)
			.wrapContentHeight()
			.background(Color.White, RoundedCornerShape(30.dp))
			.verticalScroll(rememberScrollState())
	) {
		// Clickable comes after padding and size, so only the 34dp square responds to taps, not
		// its 18dp margin. The button reaches 18 + 34 = 52dp from the top while the Column below
		// starts at 40dp, so the two can overlap by 12dp, and the Column is drawn over the button
		// there.
		Box(
			modifier = Modifier
				.padding(18.dp)
				.size(34.dp)
				.align(Alignment.TopEnd)
				.clickable(onClick = onBackClick)
		) {
			Image(
				painter = painterResource(R.drawable.onboard_sdk_close_button),
				contentDescription = null,
				colorFilter = ColorFilter.tint(IncodeTheme.Color.closeButtonTint)
			)
		}
		Column(
			modifier = Modifier
				.padding(top = 40.dp)
				.wrapContentHeight(),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Text(
				modifier = Modifier.fillMaxWidth(),
				text = stringResource(R.string.onboard_sdk_id_capture_help_title),
				style = IncodeTheme.Typography.title.copy(color = IncodeTheme.Color.incodePrimary),
				textAlign = TextAlign.Center
			)
			Spacer(modifier = Modifier.weight(1f))
			Text(
				modifier = Modifier
					.padding(top = 20.dp, bottom = 8.dp)
					.fillMaxWidth(),
				text = stringResource(R.string.onboard_sdk_id_capture_help_subtitle),
				style = IncodeTheme.Typography.subtitle.copy(color = IncodeTheme.Color.modalSubtitle),
				textAlign = TextAlign.Center
			)
			// Tips appear in list order: align, blur, glare, then darkness. The list and its
			// resources are rebuilt on each recomposition of this screen.
			HelpCarousel(
				modifier = Modifier.fillMaxWidth(),
				list = listOf(
					HelpCarouselItem(
						drawable = painterResource(R.drawable.onboard_sdk_id_capture_help_align),
						label = stringResource(R.string.onboard_sdk_id_capture_help_align_title),
						description = stringResource(R.string.onboard_sdk_id_capture_help_align_subtitle)
					),
					HelpCarouselItem(
						drawable = painterResource(R.drawable.onboard_sdk_id_capture_help_blur),
						label = stringResource(R.string.onboard_sdk_id_capture_help_blur_title),
						description = stringResource(R.string.onboard_sdk_id_capture_help_blur_subtitle)
					),
					HelpCarouselItem(
						drawable = painterResource(R.drawable.onboard_sdk_id_capture_help_glare),
						label = stringResource(R.string.onboard_sdk_id_capture_help_glare_title),
						description = stringResource(R.string.onboard_sdk_id_capture_help_glare_subtitle)
					),
					HelpCarouselItem(
						drawable = painterResource(R.drawable.onboard_sdk_id_capture_help_dark),
						label = stringResource(R.string.onboard_sdk_id_capture_help_darkness_title),
						description = stringResource(R.string.onboard_sdk_id_capture_help_darkness_subtitle)
					)
				)
			)
			Spacer(modifier = Modifier.weight(1f))
			// This button calls onStartClick, while the one below calls onOpenCameraClick, so the
			// two actions stay separate.
			IncodeButton(
				modifier = Modifier
					.padding(
						start = 22.dp,
						top = 20.dp,
						end = 22.dp,
						bottom = 4.dp
					)
					.fillMaxWidth(),
				text = stringResource(R.string.onboard_sdk_id_capture_lets_scan),
				onClick = onStartClick
			)
			Spacer(modifier = Modifier.weight(0.1f))
			Button(
				modifier = Modifier
					.padding(bottom = 34.dp)
					.align(Alignment.CenterHorizontally),
				onClick = onOpenCameraClick,
				colors = ButtonDefaults.buttonColors()
			) {
				Text(
					text = "Next",
					style = IncodeTheme.Typography.alert.copy(
						textAlign = TextAlign.Center
					)
				)
			}
		}
	}
}
