/*
 * Declares no fields, so only the inherited flag and msg are parsed.
 */
package com.yc.gloryfitpro.net.entity.result;

public class GetActualWatchPictureResult extends BaseResultBean {
}
