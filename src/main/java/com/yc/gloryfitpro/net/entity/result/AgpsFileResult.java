/*
 * Adds no fields, so only flag and msg from BaseResultBean are read.
 */
package com.yc.gloryfitpro.net.entity.result;

public class AgpsFileResult extends BaseResultBean {
}
