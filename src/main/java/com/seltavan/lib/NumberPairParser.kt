/*
 * Returns the first two runs of digits in a string. "12x34+5" gives (12, 34), and signs are
 * ignored, so "-3,4" gives (3, 4).
 */
package com.seltavan.lib

object NumberPairParser {
    fun parseNumberPair(expression: String): Pair<Int, Int> {
        val regex = "\\d+".toRegex()
        val matches = regex.findAll(expression).toList()

        if (matches.size >= 2) {
            val firstNumber = matches[0].value.toInt()
            val secondNumber = matches[1].value.toInt()
            return Pair(firstNumber, secondNumber)
        } else {
            throw IllegalArgumentException("Not enough numbers found in expression: $expression")
        }
    }
}
