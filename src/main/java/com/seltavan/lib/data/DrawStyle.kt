/*
 * One drawing style: its name, numeric value and cover URL.
 */
package com.seltavan.lib.data

data class DrawStyle(val drawStyleName: String, val drawStyleValue: Int, val coverUrl: String)
