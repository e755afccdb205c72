package com.yc.gloryfitpro.net.entity.request;

/**
 * The phone's description that the app uploads; PhoneDeviceInfo adds the token.
 */
public class PhoneDeviceParentInfo {
}
