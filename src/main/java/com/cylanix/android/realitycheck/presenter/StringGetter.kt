/*
 * Builds fixed English reality-check texts and reformats the wagered amount string as US currency.
 * Each call parses the amount with a shared DecimalFormat whose pattern is switched first, then
 * prints it with a shared US currency formatter. Both formatters are instance state that every
 * call mutates.
 */
package com.cylanix.android.realitycheck.presenter

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

internal class StringGetter : IStringGetter {

    override val title: String
        get() = "Reality Check"

    override val callToAction: String
        get() = "OK"

    private var inputAmountPatternWithCommas: String = "###,###,###.###"
    private var inputAmountPatternNoCommas: String = "#########.###"

    private var inputDecFormat: DecimalFormat = DecimalFormat(inputAmountPatternNoCommas, DecimalFormatSymbols.getInstance(Locale.US))
    private var outputNumFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

    private fun getFormattedAmount(amountWagered: String): String {

        // An input such as "1,234.5" selects the grouped pattern, and "1234.5" selects the plain
        // one.
        if (amountWagered.contains(","))
            inputDecFormat.applyPattern(inputAmountPatternWithCommas)
        else
            inputDecFormat.applyPattern(inputAmountPatternNoCommas)

        // A string with no leading number makes parse throw ParseException.
        val number = inputDecFormat.parse(amountWagered)
        // FLOOR drops digits beyond the currency's two decimals instead of rounding, so 12.349
        // prints as $12.34.
        outputNumFormat.roundingMode = RoundingMode.FLOOR

        return outputNumFormat.format(number)
    }

    /**
     * trimIndent removes the common indentation and the blank first and last lines of the literal.
     */
    override fun messageWithTime(sessionTimeMinutes: Int, amountWagered: String, currentTime: String): String =
            """
            We’re glad you’re enjoying CylaNix Sportsbook. Just so you know:

            You have been playing for $sessionTimeMinutes minutes
            You have wagered ${getFormattedAmount(amountWagered)} since you logged in

            Current Time: $currentTime
            """.trimIndent()

    override fun messageWithoutTime(sessionTimeMinutes: Int, amountWagered: String): String =
            """
            We’re glad you’re enjoying CylaNix Sportsbook. Just so you know:

            You have been playing for $sessionTimeMinutes minutes
            You have wagered ${getFormattedAmount(amountWagered)} since you logged in
            """.trimIndent()

}
