/*
 * Holds a payment log result: a transactionID, a Status and eight more string fields such as
 * merchantId, publicKey and loanAccountNumber. There is only a no-argument constructor plus a
 * getter and setter per field, so all ten fields start null and are filled one setter at a time.
 * Nothing here checks that any of them were set.
 */
package com.lanvitro.customer.model;

public class SavePaymentLogOutput {
    private String transactionID;
    private Status status;
    private String merchantId;
    private String productId;
    private String publicKey;
    private String productSku;
    private String productReference;
    private String productDescriptor;
    private String productProviderId;
    private String loanAccountNumber;

    /**
     * No defaults are assigned, so every getter returns null until the matching setter has been
     * called.
     */
    public SavePaymentLogOutput() {
    }


    public String getLoanAccountNumber() {
        return loanAccountNumber;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getProductDescriptor() {
        return productDescriptor;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductProviderId() {
        return productProviderId;
    }

    public String getProductReference() {
        return productReference;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Returns the Status reference that was stored, so changes made to it through this reference
     * are seen by every holder.
     */
    public Status getStatus() {
        return status;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setLoanAccountNumber(String loanAccountNumber) {
        this.loanAccountNumber = loanAccountNumber;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setProductDescriptor(String productDescriptor) {
        this.productDescriptor = productDescriptor;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductProviderId(String productProviderId) {
        this.productProviderId = productProviderId;
    }

    public void setProductReference(String productReference) {
        this.productReference = productReference;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * Quotes each string field and appends status through its own toString. An unset status prints
     * as null without quotes, and an unset string prints as 'null'.
     */
    @Override
    public String toString() {
        return "SavePaymentLogOutput{" +
                "transactionID='" + transactionID + '\'' +
                ", status=" + status +
                ", merchantId='" + merchantId + '\'' +
                ", productId='" + productId + '\'' +
                ", publicKey='" + publicKey + '\'' +
                ", productSku='" + productSku + '\'' +
                ", productReference='" + productReference + '\'' +
                ", productDescriptor='" + productDescriptor + '\'' +
                ", productProviderId='" + productProviderId + '\'' +
                ", loanAccountNumber='" + loanAccountNumber + '\'' +
                '}';
    }
}
