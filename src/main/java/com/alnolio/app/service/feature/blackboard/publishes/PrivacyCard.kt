/*
 * Shows the consent row for publishing: a tappable check icon whose picture follows the view
 * model's isCheckedPrivacy flag, beside text with a clickable agreement title that opens a web
 * page. The checked state lives only in ViewModelPublishes. A tap sends the negated value to
 * updatePrivacyChecked, and the row redraws when uiState emits it back.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melrovan.commonlib.constants.IConstants
import com.melrovan.commonlib.hybird.act.navWeb
import com.alnolio.app.service.R

// 隐私协议
@Composable
fun PublishesBlackboardPrivacyCard(
    publishes: ViewModelPublishes = viewModel()
) {
    // collectAsState recomposes this card on every uiState emission, so checked always mirrors the
    // view model rather than any local state.
    val uiState by publishes.uiState.collectAsState()
    val checked = uiState.isCheckedPrivacy
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(if (!checked) R.drawable.ic_check_no else R.drawable.ic_check_yes),
            contentDescription = "确认按钮",
            modifier = Modifier
                .size(16.dp)
                .clickable {
                    // Sends the inverse of the value read in this composition. For example, false
                    // sends true, and the icon only turns to ic_check_yes after uiState carries
                    // true back.
                    publishes.updatePrivacyChecked(!checked)
                }
        )
        Spacer(Modifier.width(4.dp))
        val context = LocalContext.current
        // Only the bracketed title inside withLink is clickable. The lead-in sentence stays plain
        // text in the Text's black color.
        val privacyText = buildAnnotatedString {
            append("授权图片/视频/内容使用，查看并同意")
            withLink(
                LinkAnnotation.Clickable(
                    tag = "privacy1",
                    styles = TextLinkStyles(style = SpanStyle(color = Color(0xFF61366E))),
                    linkInteractionListener = remember(context) {
                        LinkInteractionListener {
                            // Opens the agreement page at the base web URL plus the
                            // "publish_board" path, with the agreement name as the page title.
                            context.navWeb(
                                IConstants.baseWebUrl() + "publish_board",
                                "示例书院用户共创内容协议"
                            )
                        }
                    }
                ),
            ) {
                append("《示例书院用户共创内容协议》")
            }
        }
        Text(
            text = privacyText,
            color = Color.Black,
            fontSize = 12.sp,
        )
    }
}

// 预览
@Preview
@Composable
private fun PreviewPublishesBlackboardPrivacy() {
    // Uses a white backdrop so the black 12sp text is visible in the preview.
    Box(modifier = Modifier.background(Color.White)) {
        // Relies on the default viewModel() argument, so the preview needs no view model passed
        // in.
        PublishesBlackboardPrivacyCard()
    }
}
