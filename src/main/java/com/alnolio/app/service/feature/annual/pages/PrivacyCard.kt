/*
 * Renders a consent row: a 14dp checkbox image beside a white caption whose middle span is an
 * underlined link that opens the authorization agreement in an in-app web page. The card keeps no
 * state of its own, so the caller supplies checked and must pass back the value given to onClick
 * for the icon to change.
 */
package com.alnolio.app.service.feature.annual.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melrovan.commonlib.constants.IConstants
import com.melrovan.commonlib.hybird.act.navWeb
import com.alnolio.app.service.R

@Composable
fun PrivacyCard(checked: Boolean = false, modifier: Modifier, onClick: (Boolean) -> Unit) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = if (!checked) R.drawable.ic_check_no_white else R.drawable.ic_check_yes),
            contentDescription = "确认按钮",
            modifier = Modifier
                .size(14.dp)
                .clickable {
                    // Reports the toggled value instead of flipping anything locally: with checked
                    // false the callback gets true, and the icon stays unchecked until the caller
                    // recomposes with true.
                    onClick(!checked)
                }
        )

        // Read during composition because the link listener runs later on tap, outside
        // composition, where composition locals cannot be read.
        val context = LocalContext.current
        val linkStyles = TextLinkStyles(
            style = SpanStyle(
                color = Color.White,
                textDecoration = TextDecoration.Underline
            )
        )
        // Joins the relative path onto the shared web base URL; the second argument is the page
        // title.
        val listener = LinkInteractionListener {
            context.navWeb(IConstants.baseWebUrl() + "authorize", "信息授权协议")
        }

        val annotatedString = buildAnnotatedString {
            append("同意使用您的信息数据生成报告，查看《")
            // Only the text appended inside this block is styled and tappable; the text before and
            // after it stays plain and ignores taps.
            withLink(
                LinkAnnotation.Clickable(
                    tag = "privacy1",
                    styles = linkStyles,
                    linkInteractionListener = listener
                )
            ) {
                append("信息授权协议》")
            }
            append("，数据截止到2025-12-28")

        }
        Text(
            text = annotatedString,
            fontSize = 12.sp,
            color = Color.White,
            textAlign = TextAlign.Center,
        )
    }
}
