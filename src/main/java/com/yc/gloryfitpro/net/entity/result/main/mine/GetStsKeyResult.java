/*
 * Holds the credential answer in two steps. Gson first fills ret with the encrypted text. Once
 * that text is decrypted, the resulting JSON is parsed again into RetBean to get the key id, the
 * secret and the token.
 */
package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Temporary storage credentials. ret is RetBean's JSON encrypted with the server's private key;
 * RSAUtils.decryptByPublicKeyForSplit opens it.
 */
public class GetStsKeyResult extends BaseResultBean {
    /**
     * ret is typed String rather than RetBean, so Gson leaves it as raw text. The credentials
     * cannot be read until the decrypt step has run.
     */
    private String ret;

    public String getRet() {
        return ret;
    }

    /**
     * RetBean has setters as well as getters, so its three values can also be filled or replaced
     * by hand after decryption.
     */
    public static class RetBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
