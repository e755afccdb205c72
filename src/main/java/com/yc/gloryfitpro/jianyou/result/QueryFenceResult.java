/*
 * Fixes the data type of the platform answer to QueryFenceBean, so a fence query parses to typed
 * fences.
 */
package com.yc.gloryfitpro.jianyou.result;

import com.yc.gloryfitpro.jianyou.bean.QueryFenceBean;

public class QueryFenceResult extends BaseJianYouResult<QueryFenceBean> {
}
