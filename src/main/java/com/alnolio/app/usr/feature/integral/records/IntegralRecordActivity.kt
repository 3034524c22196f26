/*
 * Shows the user's credit application records in a Compose list. IntegralRecordViewModel fetches
 * them when it is created and publishes a UiState through a StateFlow. IntegralRecordScreen
 * collects that flow and switches between a spinner, an empty message and the list. The activity
 * only sets up edge-to-edge bars and hosts the screen, finishing itself on back.
 */
package com.alnolio.app.usr.feature.integral.records

import android.graphics.Color as AndroidColor
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.model.integrals.IntegralRecord
import com.melrovan.commonlib.router.usr.UserPath
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.model.net.usrNetApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 学分申请记录(历史申诉和申请记录)
 */
@Route(path = UserPath.ACTIVITY_INTEGRAL_RECORD)
class IntegralRecordActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.light(
                scrim = AndroidColor.WHITE,
                darkScrim = AndroidColor.WHITE
            )
        )
        setContent {
            MaterialTheme {
                IntegralRecordScreen(onBackClick = { finish() })
            }
        }
    }
}

/**
 * Holds the record list and the loading flag. The screen gets it through viewModel(), so it
 * outlives configuration changes and the request in init runs once per instance, not on each
 * rotation.
 */
class IntegralRecordViewModel : ViewModel() {

    /**
     * A fresh state starts out loading with no records, so the screen shows the spinner before the
     * first answer arrives.
     */
    data class UiState(val loading: Boolean = true, val records: List<IntegralRecord> = emptyList())

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        // Only the flag is set here and the old records are kept, so a repeated refresh leaves the
        // current list on screen instead of falling back to the spinner.
        _uiState.value = _uiState.value.copy(loading = true)
        viewModelScope.launch {
            try {
                // Asks for a single page of at most 100 records; later pages are not requested.
                val result = usrNetApi().getIntegralApplyRecord(
                    mapOf("currentPage" to "1", "pageSize" to "100")
                )
                if (result.isSuccess()) {
                    // On success the whole state is replaced. A null repData counts as an empty
                    // list, which leads to the "暂无记录" text.
                    _uiState.value = UiState(false, result.repData ?: emptyList())
                } else {
                    // On a failed answer, as on a thrown exception below, the message is toasted
                    // and loading stops while the previous records stay.
                    toast(result.repMsg)
                    _uiState.value = _uiState.value.copy(loading = false)
                }
            } catch (e: Exception) {
                toast(e.message)
                _uiState.value = _uiState.value.copy(loading = false)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IntegralRecordScreen(onBackClick: () -> Unit, model: IntegralRecordViewModel = viewModel()) {
    // collectAsState recomposes the screen for each new UiState the ViewModel emits.
    val state by model.uiState.collectAsState()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("申请记录") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(Color(0xFFF5F5F5))
        ) {
            when {
                // The spinner appears only while loading with nothing to show; once records exist,
                // they stay visible during a reload.
                state.loading && state.records.isEmpty() ->
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

                state.records.isEmpty() ->
                    Text("暂无记录", modifier = Modifier.align(Alignment.Center), color = Color.Gray)

                else -> LazyColumn(
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Record ids serve as item keys, and Compose requires these to be unique
                    // within the list.
                    items(state.records, key = { it.id }) { IntegralRecordItem(it) }
                }
            }
        }
    }
}
