package com.yc.gloryfitpro.net.entity.request;

/**
 * Product activation record for the activation endpoint.
 */
public class AddActivationInfo {
}
