/*
 * Adds nothing to BaseResult, so only status, code and message are parsed.
 */
package com.yc.gloryfitpro.net.entity.result.elbp;

public class GetModelResult extends BaseResult {
}
