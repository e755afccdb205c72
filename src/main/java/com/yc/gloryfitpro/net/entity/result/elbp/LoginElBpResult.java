/*
 * Blood-pressure login answer: status and code come from BaseResult, and data holds the token.
 */
package com.yc.gloryfitpro.net.entity.result.elbp;

public class LoginElBpResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
