/*
 * Declares no fields, so only the inherited status, code and message apply.
 */
package com.yc.gloryfitpro.net.entity.result.elbp;

public class CalibrateResult extends BaseResult {
}
