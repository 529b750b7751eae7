package com.torvenor.in.esign2sdk;

/**
 * Defaults are STAGE and FP. Logo, aadhaarId and virtualId are optional and forwarded only when
 * non-null. A null environment makes Torvenor.init throw.
 */
public class TorvenorConfig {

    TorvenorEnvironment environment = TorvenorEnvironment.STAGE;
    String logo;
    TorvenorServiceMode serviceMode = TorvenorServiceMode.FP;
    String aadhaarId;
    String virtualId;

    public String getAadhaarId() {
        return aadhaarId;
    }

    public TorvenorEnvironment getEnvironment() {
        return this.environment;
    }

    public String getLogo() {
        return logo;
    }

    public TorvenorServiceMode getServiceMode() {
        return serviceMode;
    }

    public String getVirtualId() {
        return virtualId;
    }

    public void setAadhaarId(String aadhaarId) {
        this.aadhaarId = aadhaarId;
    }

    public void setEnvironment(TorvenorEnvironment environment) {
        this.environment = environment;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setServiceMode(TorvenorServiceMode serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }
}
