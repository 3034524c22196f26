/*
 * Holds fixed composable lambdas, grouped into nested objects by screen part. Each is stored in a
 * val, so the same lambda instance is reused on every recomposition instead of being rebuilt. They
 * draw constant content: a store card with hard-coded store data, the bottom bar's two labels and
 * the bar itself, the empty and error states, a list spacer, a list built from default state, and
 * an icon. None of them holds state or depends on call order.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.mall.R
import com.alnolio.app.mall.domain.alurecycle.entity.emptyEnergyValue
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo
import com.alnolio.app.mall.feature.alurecycle.ui.state.DashboardState
import com.alnolio.app.mall.feature.alurecycle.ui.state.MobileLocationState

object ComposableSingletons {
  object RoopyEntityStoreCardKt {
      /**
       * The store has an empty locations list and isSelect is false, so the card is drawn in its
       * unselected form.
       */
      internal val lambda1: @Composable () -> Unit = { AluAddressStoreCard(
    store = StoreInfo(
        id = "store", location = "address adfefdadf\nasdfasdfasdf", city = "杭州",
        locations = emptyList(), storeName = "育才西苑", distanceFromUser = "1.23km"
    ),
    isSelect = false
)}

  }

  object BottomBarKt {
      /**
       * The RowScope receiver means these labels can only be placed where a row-scoped content
       * slot is expected.
       */
      internal val lambda1: @Composable RowScope.() -> Unit = { Text(
    text = "铝管回收",
    color = whiteFF,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 28.sp
)}

      internal val lambda2: @Composable RowScope.() -> Unit = { Text(
    text = "查看可兑换商品",
    color = whiteFF,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 28.sp
)}

      /**
       * The trailing lambda is empty, so the bar gets a callback that does nothing.
       */
      internal val lambda3: @Composable () -> Unit = { HomeBottomBar() {} }

  }

  object ExceptionContainerKt {
      internal val lambda1: @Composable () -> Unit = { EmptyStoreList() }

      internal val lambda2: @Composable () -> Unit = { ErrorContainerStore() }

  }

  object ContainerKt {
      /**
       * The LazyItemScope receiver lets this be used as a lazy list item, adding 12dp of vertical
       * gap.
       */
      internal val lambda1: @Composable LazyItemScope.() -> Unit = { Spacer(
    modifier = Modifier.height(12.dp)
)}

      internal val lambda2: @Composable LazyItemScope.() -> Unit = { EmptyStoreList() }

      /**
       * Default-constructed DashboardState and MobileLocationState, together with
       * emptyEnergyValue, give the list inputs that carry no loaded data.
       */
      internal val lambda3: @Composable () -> Unit = { InternalList(
    uiState = DashboardState(),
    energyValue = emptyEnergyValue,
    locationState = MobileLocationState()
)}

  }

  object AluRecycleHomePageKt {
      /**
       * painterResource looks up the drawable while composing, so this lambda must run inside
       * composition.
       */
      internal val lambda1: @Composable () -> Unit = { Icon(
    painter = painterResource(R.drawable.ic_share_round),
    contentDescription = "back",
)}

  }
}
