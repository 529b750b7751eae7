package com.torvenor.in.esign2sdk;

/**
 * How the signer authenticates: OTP (one-time password) or FP (fingerprint, the biometric method).
 * The name travels in the "MODE" extra and TorvenorEsignActivity compares it by toString.
 */
public enum TorvenorServiceMode {
    OTP,
    FP
}
