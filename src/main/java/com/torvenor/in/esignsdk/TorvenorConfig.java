/*
 * Holds the options read by Torvenor.init: the environment, which defaults to STAGE, and an
 * optional logo passed on to the signing URL; setting a null environment makes init throw.
 */
package com.torvenor.in.esignsdk;

public class TorvenorConfig {

    TorvenorEnvironment environment = TorvenorEnvironment.STAGE;
    String logo;

    public TorvenorEnvironment getEnvironment() {
        return this.environment;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setEnvironment(TorvenorEnvironment environment) {
        this.environment = environment;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

}
