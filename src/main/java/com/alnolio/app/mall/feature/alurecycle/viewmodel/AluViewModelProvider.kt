package com.alnolio.app.mall.feature.alurecycle.viewmodel

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alnolio.app.mall.data.alurecycle.repository.AluRecycleRepositoryImpl
import com.alnolio.app.mall.domain.alurecycle.usecase.energy.EnergyUseCases
import com.alnolio.app.mall.domain.alurecycle.usecase.goods.GoodsUseCases
import com.alnolio.app.mall.domain.alurecycle.usecase.recycle.AluRecycleUseCases
import com.alnolio.app.mall.domain.alurecycle.usecase.stores.StoreUseCases

/**
 * The AluViewModel of the hosting activity, so every page of one graph shares the same state.
 * type is the store entrance type ("" for recycling, "OFFLINE" for the offline store list) and
 * also keys the instance.
 */
@Composable
fun aluViewModel(type: String = ""): AluViewModel {
    val activity = LocalContext.current as ComponentActivity
    return viewModel(
        viewModelStoreOwner = activity,
        key = "AluViewModel_$type",
        factory = AluViewModelFactory(activity.application, type)
    )
}

class AluViewModelFactory(
    private val application: Application,
    private val type: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = AluRecycleRepositoryImpl()
        return AluViewModel(
            application,
            EnergyUseCases.create(repository),
            GoodsUseCases.create(repository),
            AluRecycleUseCases.create(repository),
            StoreUseCases.create(repository, type)
        ) as T
    }
}
