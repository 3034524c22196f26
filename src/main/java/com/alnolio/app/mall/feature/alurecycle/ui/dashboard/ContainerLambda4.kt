package com.alnolio.app.mall.feature.alurecycle.ui.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyValue
import com.alnolio.app.mall.feature.alurecycle.ui.state.DashboardState
import com.alnolio.app.mall.feature.alurecycle.ui.state.MobileLocationState

/**
 * Captures every argument of Container so the call can be repeated later when invoked with a
 * Composer.
 */
internal class ContainerLambda4(
    private val paddingValues: PaddingValues,
    private val dashboardState: DashboardState,
    private val energyValue: EnergyValue,
    private val mobileLocationState: MobileLocationState,
    private val onAction1: () -> Unit,
    private val onAction2: () -> Unit,
    private val onAction3: () -> Unit,
    private val onAction4: (Any?) -> Unit,
    private val onAction5: () -> Unit,
    private val onAction6: () -> Unit,
    private val onAction7: () -> Unit,
    private val onAction8: () -> Unit,
    private val onAction9: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int
) : Function2<Composer?, Int, Unit?> {
  override fun invoke(composer: Composer?, flags: Int): Unit {
    // The incoming flags value is ignored; only the first flag word gets its low bit set, while
    // changed1 and changed2 pass through unchanged.
    return Container(paddingValues, dashboardState, energyValue, mobileLocationState, onAction1,
        onAction2, onAction3, onAction4, onAction5, onAction6, onAction7, onAction8, onAction9,
        changed or 0b0001, changed1, changed2)
  }
}
