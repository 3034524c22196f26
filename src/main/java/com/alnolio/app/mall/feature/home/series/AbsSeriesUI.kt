/*
 * Abstract base that implements SeriesUIType and adds no members of its own.
 */
package com.alnolio.app.mall.feature.home.series

abstract class AbsSeriesUI : SeriesUIType
