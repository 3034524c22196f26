/*
 * Shows a Compose list of raffle records for one member day, fetched once when the activity is
 * created. onCreate sets the content first and then launches a request in lifecycleScope. The
 * composable reads records, so writing the result into that state makes the screen recompose from
 * blank to a list or the placeholder. The back icon only finishes the activity.
 */
package com.alnolio.app.mall.feature.active.member_day

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.data.model.RaffleWinnerItem
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.data.api.memberDayApi
import kotlinx.coroutines.launch

/**
 * 会员日抽奖记录: my draws of one member day ("memberDayId"), newest as the server orders them.
 */
class ActivityRaffleHistory : ComponentActivity() {

    /**
     * null means nothing has arrived yet. An empty list means the load finished with no rows, or
     * failed with an exception.
     */
    private val records = mutableStateOf<List<RaffleWinnerItem>?>(null)

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which is still sent as the memberDayId
        // parameter.
        val memberDayId = intent.getStringExtra("memberDayId").orEmpty()
        setContent {
            MaterialTheme {
                Scaffold(topBar = {
                    CenterAlignedTopAppBar(
                        title = { Text("抽奖记录") },
                        navigationIcon = {
                            IconButton(onClick = { finish() }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                            }
                        })
                }) { padding ->
                    val list = records.value
                    Box(
                        Modifier
                            .fillMaxSize()
                            .padding(padding)
                            .background(Color(0xFFF7F4F0))
                    ) {
                        // Only a non-null empty list shows the placeholder. While records is null,
                        // the branch below draws an empty LazyColumn, so the screen stays blank
                        // during loading.
                        if (list != null && list.isEmpty()) {
                            Text("暂无记录", color = Color.Gray, modifier = Modifier.align(Alignment.Center))
                        } else {
                            LazyColumn(Modifier.fillMaxSize()) {
                                // orEmpty covers the null case, giving zero rows until data
                                // arrives.
                                items(list.orEmpty()) { item ->
                                    Row(
                                        Modifier
                                            .fillMaxWidth()
                                            .background(Color.White)
                                            .padding(16.dp),
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        Text(item.lotteryTime, fontSize = 14.sp, color = Color(0xFF898989))
                                        Text(item.drawResult, fontSize = 14.sp)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The coroutine is tied to the activity lifecycle and is cancelled if the activity is
        // destroyed before the call returns.
        lifecycleScope.launch {
            try {
                // The user id is read from userApi at request time and sent alongside the member
                // day id from the intent.
                val result = memberDayApi.raffleApplyList(mapOf("memberDayId" to memberDayId, "userId" to userApi.usrId()))
                // When the server reports failure, only its message is toasted and records stays
                // null, so the screen stays blank without the placeholder. A success with a null
                // model becomes an empty list.
                if (result.success) records.value = result.model.orEmpty() else toast(result.message)
            } catch (e: Exception) {
                // Unlike the failure branch above, an exception sets an empty list, so the
                // placeholder appears after the toast.
                toast(e.message)
                records.value = emptyList()
            }
        }
    }
}
