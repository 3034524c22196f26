/*
 * Groups the cancel, confirm, detail and record-list recycle use cases into one value; create
 * builds each from the single repository passed in, so all four share that instance, and the data
 * class gives equality and copy over these four fields.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.recycle

import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository

data class AluRecycleUseCases(
    val cancelRecycle: CancelRecycleUseCase,
    val confirmRecycle: ConfirmRecycleUseCase,
    val getRecycleDetail: GetRecycleDetailUseCase,
    val getRecycleRecordList: GetRecycleRecordListUseCase,
) {
    companion object {
        fun create(repository: IAluRecycleRepository): AluRecycleUseCases {
            return AluRecycleUseCases(
                cancelRecycle = CancelRecycleUseCase(repository),
                confirmRecycle = ConfirmRecycleUseCase(repository),
                getRecycleDetail = GetRecycleDetailUseCase(repository),
                getRecycleRecordList = GetRecycleRecordListUseCase(repository)
            )
        }
    }
}
