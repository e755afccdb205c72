package com.yc.gloryfitpro.dao.bean;

/**
 * Watch face settings handed to the AI agent list.
 */
public class WatchFaceParamsDao {
}
