/*
 * Payment kind of a watch, each with an integer value.
 */
package com.seltavan.lib.enums

enum class PaymentModel(val value: Int) {
    C_END_PAY(0),
    LICENSE_PAY(1)
}
