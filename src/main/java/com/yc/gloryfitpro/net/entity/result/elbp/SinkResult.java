/*
 * Adds nothing to BaseResult, so only its status, code and message apply.
 */
package com.yc.gloryfitpro.net.entity.result.elbp;

public class SinkResult extends BaseResult {
}
