/*
 * Holds an email's body, recipient and subject. They are filled either one by one after the empty
 * constructor or all at once, and toString prints all three.
 */
package com.lanvitro.customer.model

class EmailInput {
    var message: String?= null
    var toAddress: String?= null
    var subject: String?= null
    override fun toString(): String {
        return "EmailInput [message=" + message + ", toAddress=" + toAddress + ", subject=" + subject + "]"
    }

    constructor() {}
    constructor(message: String, toAddress: String, subject: String) {
        this.message = message
        this.toAddress = toAddress
        this.subject = subject
    }
}
