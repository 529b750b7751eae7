/*
 * Describes the app and device a user runs on: app version, language preference, manufacturer,
 * model and OS version. It also holds a reference contact's number, name and relation, and every
 * field is nullable.
 */
package com.lanvitro.customer.model

class UserDeviceInfo {
    var appVersion: String?= null
    var languagePref: String?= null
    var referenceContact: String?= null
    var referenceName: String?= null
    var referenceRelation: String?= null
    var manufacturer: String?= null
    var model: String?= null
    var osVersion: String?= null
    override fun toString(): String {
        return "UserDeviceInfo(appVersion=$appVersion, languagePref=$languagePref, referenceContact=$referenceContact, referenceName=$referenceName, referenceRelation=$referenceRelation, manufacturer=$manufacturer, model=$model, osVersion=$osVersion)"
    }

    constructor() {}
    /**
     * Sets only version and language. The reference and device fields stay null until they are
     * assigned separately.
     */
    constructor(appVersion: String?, languagePref: String?) {
        this.appVersion = appVersion
        this.languagePref = languagePref
    }
}
