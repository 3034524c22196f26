/*
 * Holds the channel that is passed to Umeng preInit and init; it defaults to "roopy".
 */
package com.melrovan.apm.internal.umeng

import com.melrovan.apm.internal.IAPMConfig

class UmengInitConfig(
    val channel: String = "roopy"
) : IAPMConfig
