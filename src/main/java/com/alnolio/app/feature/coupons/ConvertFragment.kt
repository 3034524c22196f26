/*
 * Declares an empty Fragment subclass with no layout or behavior.
 */
package com.alnolio.app.feature.coupons

class ConvertFragment : androidx.fragment.app.Fragment()
