/*
 * Exposes AutoConvertViewModel's updateIndex as a suspending extension that forwards the index.
 */
package com.alnolio.app.feature.applyintegral.pages

import com.alnolio.app.feature.applyintegral.AutoConvertViewModel

internal suspend fun AutoConvertViewModel.autoConvertUpdateIndex(index: Int) = updateIndex(index)
