/*
 * Fixes the data type of the platform answer to LocationBean, so parsing yields a typed position.
 */
package com.yc.gloryfitpro.jianyou.result;

import com.yc.gloryfitpro.jianyou.bean.LocationBean;

public class LocationLastResult extends BaseJianYouResult<LocationBean> {
}
