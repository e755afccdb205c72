package com.seltavan.lib.data

import com.seltavan.lib.enums.LicenseModel
import com.seltavan.lib.enums.MemberModel
import com.seltavan.lib.enums.PaymentModel

/**
 * A watch as init sends it and reads it back. The four integers are the subscription values of
 * the reply (0 when sent).
 */
data class WatchInfo(
    val payModel: PaymentModel,
    val wid: String,
    val licenseModel: LicenseModel,
    val memberModel: MemberModel,
    val name: String,
    val avatarUrl: String,
    val resolution: String,
    val thuResolution: String,
    val language: String,
    val supportedLanguages: String,
    val subscriptionFrequency: Int,
    val subscriptionState: Int,
    val subscriptionKey: Int,
    val dailySubscriptionFrequency: Int
)
