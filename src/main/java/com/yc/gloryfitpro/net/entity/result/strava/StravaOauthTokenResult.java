package com.yc.gloryfitpro.net.entity.result.strava;

/**
 * Strava's answer to the OAuth and activity calls.
 */
public class StravaOauthTokenResult {
}
