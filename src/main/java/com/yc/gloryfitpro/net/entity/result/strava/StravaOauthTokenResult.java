package com.yc.gloryfitpro.net.entity.result.strava;

/**
 * Strava's answer to the OAuth and activity calls; a code exchange carries the tokens.
 */
public class StravaOauthTokenResult {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
