/*
 * Declares no fields, so only the inherited status, code and message are parsed.
 */
package com.yc.gloryfitpro.net.entity.result.elbp;

public class MeasurementResult extends BaseResult {
}
