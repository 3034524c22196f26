/*
 * Declares only reqSuccess, a mutable top-level Int that starts at 0.
 */
package com.melrovan.core.network.internal

var reqSuccess = 0
