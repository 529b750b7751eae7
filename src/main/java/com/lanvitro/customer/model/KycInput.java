/*
 * Holds a document entry's type, url and name plus the sameAsPOI flag as a mutable holder. Values
 * come from either constructor or the setters and are read back through the getters.
 */
package com.lanvitro.customer.model;

public class KycInput {
    private String type;
    private String url;
    private String name;
    private boolean sameAsPOI;

    public KycInput(String type, String url, String name, boolean sameAsPOI) {
        this.type = type;
        this.url = url;
        this.name = name;
        this.sameAsPOI = sameAsPOI;

    }

    /**
     * Sets only the flag, so type, url and name stay null until their setters run, and toString
     * then prints them as null.
     */
    public KycInput(boolean sameAsPOI) {
        this.sameAsPOI = sameAsPOI;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSameAsPOI() {
        return sameAsPOI;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSameAsPOI(boolean sameAsPOI) {
        this.sameAsPOI = sameAsPOI;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "KycInput{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", sameAsPOI=" + sameAsPOI +
                '}';
    }
}
