/*
 * Runs one upload pass when WorkManager starts this job, by handing off to
 * PageTracking.flushFromWorker.
 */
package com.melrovan.core.analytics

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * 由 WorkManager 调度的 flush 任务，执行一次上传后即返回成功。
 */
internal class TrackingFlushWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        PageTracking.flushFromWorker()
        // Success is returned whenever the flush call returns normally, so WorkManager is not
        // asked to retry this run.
        return Result.success()
    }

    companion object {
        const val UNIQUE_WORK_NAME = "page_tracking_durable_flush"
    }
}
