package com.lanvitro.customer.model;

import com.lanvitro.customer.dbModels.DBGeoLocationPing;

/**
 * One location ping sent to the server.
 */
public class GeoLocationInput {
    private DBGeoLocationPing dbGeoLocationPing;

    public GeoLocationInput() {
    }

    public GeoLocationInput(DBGeoLocationPing dbGeoLocationPing) {
        this.dbGeoLocationPing = dbGeoLocationPing;
    }

    public DBGeoLocationPing getDbGeoLocationPing() {
        return dbGeoLocationPing;
    }

    public void setDbGeoLocationPing(DBGeoLocationPing dbGeoLocationPing) {
        this.dbGeoLocationPing = dbGeoLocationPing;
    }

    @Override
    public String toString() {
        return "GeoLocationInput{" +
                "dbGeoLocationPing=" + dbGeoLocationPing +
                '}';
    }
}
