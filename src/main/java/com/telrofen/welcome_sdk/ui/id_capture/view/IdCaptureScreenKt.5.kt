package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.AnalyzingDocumentModel

// Shows the document analysis progress: the model's progress is animated
// into a progress bar, with the title text below it.
@Composable
private fun AnalyzingDocument(model: AnalyzingDocumentModel) {
    var progress by remember { mutableFloatStateOf(0f) }

    // A damping ratio of 1 means the bar never overshoots the target. A stiffness of 50 keeps the
    // fill slow.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = spring(dampingRatio = 1f, stiffness = 50f),
        label = "",
    )

    // Keyed on the model, so it reruns only when a different model arrives. Setting the target
    // here, after the first frame, makes the bar animate up from 0 instead of appearing already
    // filled.
    LaunchedEffect(model) {
        progress = model.progress
    }

    // Padding must be non-negative, so this layout needs a screen at least 124dp tall.
    val screenHeightDp = pxToDp(measureScreenHeight()).dp

    // The content starts 124dp above the bottom of the screen.
    Column(
        modifier = Modifier
            .padding(top = screenHeightDp - 124.dp)
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LinearProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier.width(144.dp).height(8.dp),
            color = IncodeTheme.Color.progressBar,
            trackColor = IncodeTheme.Color.progressTrack,
            strokeCap = StrokeCap.Round,
        )
        Text(
            text = stringResource(model.titleResId),
            modifier = Modifier.padding(top = 28.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title,
        )
    }
}
