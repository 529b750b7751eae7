package com.torvenor.in.esign2sdk;

/**
 * Torvenor.init accepts only these two values; each selects its own base URL.
 */
public enum TorvenorEnvironment {
    STAGE,
    PRODUCTION
}
