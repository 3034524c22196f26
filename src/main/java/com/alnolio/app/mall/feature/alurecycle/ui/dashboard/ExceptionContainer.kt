package com.alnolio.app.mall.feature.alurecycle.ui.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrovan.core.ui.compose.textSecond
import com.alnolio.app.mall.R

/**
 * 当前城市没有门店
 */
@Composable
fun EmptyStoreList() {
    ExceptionContent("当前城市暂无门店")
}

/**
 * 门店加载失败
 */
@Composable
fun ErrorContainerStore() {
    ExceptionContent("门店加载失败，请稍后重试")
}

@Composable
private fun ExceptionContent(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Image(painter = painterResource(R.drawable.ic_empty_box), contentDescription = null)
        Text(text = text, color = textSecond, fontSize = 14.sp)
    }
}
