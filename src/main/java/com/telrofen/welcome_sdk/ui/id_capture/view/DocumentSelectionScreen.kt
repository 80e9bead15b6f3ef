/*
 * Shows the screen where the user picks which identity document to capture, and turns each pick
 * into an InitIdCaptureUiEvent passed to onEvent. DocumentSelectionScreen stacks a back header, a
 * title, two DocumentButton cards and a footer, using weighted spacers to share out the free
 * height. The header's back tap calls onBack directly and sends no event. DocumentButton is a
 * clickable card showing an illustration on the start side and right-aligned text with an arrow
 * badge on the end side.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.DmSansFontFamily as incodeFontFamily
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

// Corner radius of the document buttons' shadow and border.
private val DocumentButtonCornerRadius = 26.dp

@Composable
fun DocumentSelectionScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBack: () -> Unit,
) {
    // The three weighted spacers (1f, 2f, 0.4f) split whatever height the fixed-size children
    // leave over in proportion to their weights. For example, 340dp left over gives 100dp above
    // the title, 200dp below it and 40dp above the footer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(IncodeTheme.Color.background),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IncodeModuleHeader(
            onClick = onBack
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(text = stringResource(id = R.string.onboard_sdk_id_document_selection_title),
            modifier = Modifier
                .fillMaxWidth(fraction = 0.7f),
            textAlign = TextAlign.Center,
            style = IncodeTheme.Typography.title.copy(color = IncodeTheme.Color.text),
        )
        Spacer(modifier = Modifier.weight(2f))

        // remember(onEvent) keeps the same click lambda across recompositions while onEvent is the
        // same instance, and builds a new one when onEvent changes. This way a button never calls
        // a stale callback.
        DocumentButton(image = R.drawable.onboard_sdk_documents_identity_card,
            title = R.string.onboard_sdk_id_document_selection_identity_card,
            subtitle = R.string.onboard_sdk_id_document_selection_identity_card_subtitle,
            onClick = remember(onEvent) {
                { onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected) }
            })
        Spacer(modifier = Modifier.height(height = 22.dp))
        // Works the same way as the identity card button, but sends PassportSelected instead.
        DocumentButton(image = R.drawable.onboard_sdk_documents_passport,
            title = R.string.onboard_sdk_id_document_selection_passport,
            subtitle = R.string.onboard_sdk_id_document_selection_passport_subtitle,
            onClick = remember(onEvent) {
                { onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected) }
            })

        // A smaller weight keeps the buttons closer to the footer than to the title.
        Spacer(modifier = Modifier.weight(0.4f))
        IncodeFooter()
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * ExperimentalMaterial3Api is opted into because of the Card overload that takes onClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DocumentButton(
    @DrawableRes image: Int,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    onClick: () -> Unit
) {
    // padding comes before shadow and border in the chain, so both are drawn inside the 22dp side
    // inset and match the card's rounded outline. mergeDescendants makes accessibility services
    // treat the card and its texts as one clickable node.
    Card(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .padding(horizontal = 22.dp)
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(DocumentButtonCornerRadius),
                spotColor = IncodeTheme.Color.shadow,
            )
            .border(
                width = 1.dp,
                color = IncodeTheme.Color.border,
                shape = RoundedCornerShape(DocumentButtonCornerRadius),
            )
            .semantics(mergeDescendants = true) {},
        colors = CardDefaults.cardColors(
            containerColor = IncodeTheme.Color.background
        ),
        onClick = remember(onClick) { { onClick() } }
    ) {
        // The card's height is IntrinsicSize.Max, so this row is given a definite height. That
        // height is the tallest child's intrinsic height, such as the 90dp image plus 28dp of
        // vertical padding. Because of this, the text column's fillMaxHeight has a bound, and its
        // weighted spacer can push the arrow down to the bottom.
        Row(
            modifier = Modifier
                .padding(start = 6.dp, top = 14.dp, end = 24.dp, bottom = 14.dp)
                .fillMaxWidth(),
        ) {
            // ContentScale.Fit scales the illustration to fit the 90dp height without cropping or
            // distortion.
            Image(
                painter = painterResource(image),
                contentDescription = "",
                modifier = Modifier
                    .height(90.dp)
                    .align(Alignment.CenterVertically)
                    .semantics {},
                contentScale = ContentScale.Fit,
            )
            // This spacer takes the row's free width, which pushes the text column to the end
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier.fillMaxHeight()
            ) {
                Text(
                    text = stringResource(id = title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.End,
                    style = IncodeTheme.Typography.body.copy(
                        color = IncodeTheme.Color.text,
                        fontSize = 16.sp,
                    ),
                )
                // FontWeight(450) sits between Normal (400) and Medium (500). It only looks
                // different from those two if the font family provides or interpolates that
                // weight.
                Text(
                    text = stringResource(subtitle),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth()
                        .semantics {},
                    textAlign = TextAlign.End,
                    style = TextStyle.Default.copy(
                        color = IncodeTheme.Color.text,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(450),
                        fontFamily = incodeFontFamily,
                    ),
                )
                // This spacer takes the column height left after the two texts, which places the
                // arrow badge at the bottom end.
                Spacer(modifier = Modifier.weight(1f))
                // Arrow in a rounded, filled badge at the bottom end of the button.
                Image(
                    painter = painterResource(R.drawable.onboard_sdk_arrow_right),
                    contentDescription = "",
                    modifier = Modifier
                        .size(22.dp)
                        .width(44.dp)
                        .align(Alignment.End)
                        .clip(RoundedCornerShape(28.dp))
                        .background(IncodeTheme.Color.accent)
                        .semantics {},
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewDocumentSelectionScreen() {
    // The trailing lambda fills onBack, and both callbacks do nothing in the preview.
    DocumentSelectionScreen(onEvent = {}) {}
}
