/*
 * Pairs an energy amount with an exchange rate, both kept as strings, and derives predicted points
 * as their product, computed on first read and then cached.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

import com.alnolio.app.mall.data.alurecycle.model.EnergyValueResponse
import java.math.BigDecimal

data class EnergyValue(
    val energy: String = "0",
    val energyExchangeRate: String = "0"
) {
    var predictPoints: String = ""
        get() {
            // An empty backing field triggers the calculation, so a value assigned from outside is
            // returned as is.
            if (field.isEmpty()) field = calculatePoints()
            return field
        }

    /**
     * True only when the points exceed zero; energy "10" at rate "0.5" gives 5, so enabled.
     */
    val enabled get() = predictPoints.ifEmpty { "0" }.toBigDecimal() > BigDecimal.ZERO

    private fun calculatePoints(): String {
        // Empty strings fall back to 1; text that is not a number makes toBigDecimal throw
        // NumberFormatException.
        val r = energyExchangeRate.ifEmpty { "1" }.toBigDecimal()
        val e = energy.ifEmpty { "1" }.toBigDecimal()
        // Stripping zeros turns 2.50 × 2 = 5.00 into "5".
        return (e * r).stripTrailingZeros().toPlainString()
    }
}

/**
 * Builds a new instance on every read, with energy "0", giving points "0" and enabled false.
 */
val emptyEnergyValue: EnergyValue get() = EnergyValue()

fun EnergyValueResponse.entity(): EnergyValue {
    return EnergyValue(
        energy, energyExchangeRate
    )
}
