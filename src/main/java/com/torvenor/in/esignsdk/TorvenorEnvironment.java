/*
 * Selects which base URL Torvenor.init uses: stage or production.
 */
package com.torvenor.in.esignsdk;

public enum  TorvenorEnvironment {
    STAGE,
    PRODUCTION
}
