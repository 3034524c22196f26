/*
 * Plain mutable holder of four integer progress values, all starting at zero.
 */
package com.alnolio.app.feature.actives

class ApplyActiveProgress {
    var commandStatus = 0
    var nodeIntegral = 0
    var nodeAddress = 0
    var nodeQuesBefore = 0
}
