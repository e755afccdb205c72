// Stand-in for com.yc.webai.PaymentModel: how the maker's AI service is paid for.
package com.yc.webai;

public enum PaymentModel {
    LICENSE_PAY
}
