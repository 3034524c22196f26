/*
 * Shows a city picker: a current-location row, then cities grouped under pinned letter headers,
 * with a letter index on the right edge for jumping to a group. CitySelectionPage reads the view
 * model's location and UI state, collects the city list from queryCities into local state, and
 * passes all of it to CityContainer. Until the first list arrives, only the location row is built
 * and a loading indicator is drawn on top. Picking a city, from the location row or a list row,
 * goes through one callback that closes the page and hands the city name to the view model.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.city

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.lineColor
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.textBlack00
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.mall.domain.alurecycle.entity.CityInfo
import com.alnolio.app.mall.domain.alurecycle.entity.CityList
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluLoading
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluTopBar
import com.alnolio.app.mall.feature.alurecycle.utils.LocationInfo
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel

import kotlinx.coroutines.launch

/**
 * 城市选择页（含字母索引）。
 */
@Composable
fun CitySelectionPage(
    key: String = "",
    /**
     * viewModel 缓存key
     */
    viewModelKey: String = "", onBackClick: () -> Unit = {}
) {
    val aluViewModel = aluViewModel(viewModelKey)
    // locationState and uiState are collected as Compose state, so the page recomposes when the
    // located city or the network-cached city changes.
    val locationState by aluViewModel.locationState.collectAsState()
    val locationInfo = locationState.locationInfo
    val uiState by aluViewModel.uiState.collectAsState()
    val cachedCityByNet = uiState.cachedCityByNet
    // Held locally, not in the view model; null means no list has arrived yet, which drives both
    // the early return in CityContainer and the loading indicator.
    val cityList = remember { mutableStateOf<CityList?>(null) }
    // Keyed on Unit, so the query starts once when the page enters composition and is cancelled
    // when it leaves; each emission replaces the whole list.
    LaunchedEffect(Unit) {
        aluViewModel.queryCities().collect {
            cityList.value = it
        }
    }
    Scaffold(
        topBar = {
            AluTopBar(
                title = "选择城市", onBackClick = onBackClick
            )
        }, containerColor = whiteFF
    ) {
        // In onCityClick, onBackClick runs first, then the chosen city is stored and a store query
        // for it starts with isRefreshing set to true.
        CityContainer(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            locationInfo = locationInfo,
            list = cityList.value,
            defaultCity = cachedCityByNet,
            onCityClick = {
                onBackClick()
                aluViewModel.updateSelectedCity(it.city)
                aluViewModel.queryStoresInCity(isRefreshing = true)
            })
    }
}

/**
 * stickyHeader is an experimental foundation API, hence the opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CityContainer(
    modifier: Modifier = Modifier,
    locationInfo: LocationInfo,
    list: CityList? = null,
    defaultCity: String? = "",
    onCityClick: (CityInfo) -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // The Box stacks the list, the letter index aligned centre-right, and the loading indicator,
    // in that order, so each later layer draws over the earlier ones.
    Box(modifier = modifier) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            item { CurrentLocationSection(locationInfo, onCityClick, defaultCity) }
            // Ends the builder early while no list has arrived, so only the location row is shown.
            // Item indices follow from this layout: with group A holding three cities and group B
            // two, the location row is index 0, header A is 1, its cities are 2 to 4, and header B
            // is 5.
            list ?: return@LazyColumn
            list.cityGroups?.forEach { group ->
                stickyHeader(key = group.firstLetter) {
                    LetterHeaderSection(group.firstLetter)
                }
                items(
                    count = group.cities.size,
                    key = { group.firstLetter + "_" + group.cities[it].city }) {
                    CityItem(group.cities[it], onCityClick)
                }
            }
        }
        if (list != null) {
            AlphabetIndexNavigation(
                letters = list.cityGroups.map { it.firstLetter },
                onLetterClick = { letter ->
                    coroutineScope.launch {
                        // The coroutine runs in a scope bound to this composable, so a jump still
                        // in progress is cancelled if the page leaves composition.
                        scrollToLetter(list, letter, listState)
                    }
                }, modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
        // Drawn last, so it covers the list for as long as list is null.
        AluLoading(list == null)
    }
}

@Composable
internal fun CurrentLocationSection(
    locationInfo: LocationInfo, onCityClick: (CityInfo) -> Unit,
    defaultCity: String?
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)) {
        Text(
            text = "当前位置",
            color = textSecond,
            fontSize = 14.sp,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        // Falls back to the city cached from the network when location gave none
        val city = locationInfo.city.ifEmpty { defaultCity }
        // Taps are disabled when neither source gives a city, so the orEmpty below never yields an
        // empty CityInfo from this row. Example: location city "" and defaultCity null give null,
        // so the row shows 暂无定位 and ignores taps.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .clickable(enabled = !city.isNullOrEmpty()) {
                    // The click passes the displayed city, including the cached fallback.
                    onCityClick(CityInfo(city.orEmpty()))
                }
                .padding(vertical = 8.dp)
        ) {
            Icon(
                painter = painterResource(id = com.alnolio.app.mall.R.drawable.icon_city_location),
                contentDescription = "定位",
                tint = purpleMain
            )

            Text(
                text = if (city.isNullOrEmpty()) "暂无定位" else city,
                color = textBlack00,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

@Composable
internal fun LetterHeaderSection(letter: String) {
    // The background gives the pinned header its own fill, drawn over the rows that scroll beneath
    // it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerSurface)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = letter,
            color = textSecond,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
internal fun CityItem(cityInfo: CityInfo, onCityClick: (CityInfo) -> Unit) {
    Column {
        // clickable comes before padding, so the whole padded row takes taps, not just the text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(whiteFF)
                .clickable { onCityClick(cityInfo) }
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            Text(
                text = cityInfo.city, color = textBlack00, fontSize = 16.sp
            )
        }
        // Inset by 16dp on both sides to line up with the row text.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 0.5.dp,
            color = lineColor
        )
    }
}

@Composable
private fun AlphabetIndexNavigation(
    letters: List<String>, onLetterClick: (String) -> Unit, modifier: Modifier = Modifier
) {
    // The end padding sits outside the rounded background and leaves a gap from the screen edge;
    // the later padding sits inside it around the letters.
    Column(
        modifier = modifier
            .padding(end = 8.dp)
            .background(Color.Black.copy(alpha = 0.05f), RoundedCornerShape(12.dp))
            .padding(horizontal = 6.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One tappable letter per group, in the same order as cityGroups; clickable before padding
        // widens each touch area by the 4dp and 2dp padding.
        letters.forEach { letter ->
            Text(
                text = letter,
                modifier = Modifier
                    .clickable { onLetterClick(letter) }
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                color = textSecond,
                fontSize = 12.sp
            )
        }
    }
}

@Preview
@Composable
private fun PreviewCitySelectionPage() {
    // Renders only the page frame in its loading state, because the real page needs a view model
    // and a city list.
    Scaffold(
        topBar = {
            AluTopBar(
                title = "选择城市", onBackClick = {}
            )
        }, containerColor = whiteFF
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
        ) {
            AluLoading(true)
        }
    }
}
