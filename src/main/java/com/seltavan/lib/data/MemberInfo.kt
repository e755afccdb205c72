package com.seltavan.lib.data

/**
 * Membership values of a health reply, in the order HealthClient reads them. The first two keep
 * the names of their reply keys.
 */
data class MemberInfo(val lRbsBpGeV: Int, val lRbsBjCb: Int, val subscriptionFrequency: Int)
