/*
 * Server reply for watch faces by class; no own fields.
 */
package com.yc.gloryfitpro.watchface.bean;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

public class WatchFaceByClass extends BaseResultBean {
}
