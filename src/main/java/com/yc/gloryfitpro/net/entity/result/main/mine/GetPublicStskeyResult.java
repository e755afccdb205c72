/*
 * Adds no fields, so only flag and msg are parsed from the answer.
 */
package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

public class GetPublicStskeyResult extends BaseResultBean {
}
