/*
 * With no fields of its own, only flag and msg are read from the answer.
 */
package com.yc.gloryfitpro.net.entity.result;

public class WebTokenResult extends BaseResultBean {
}
