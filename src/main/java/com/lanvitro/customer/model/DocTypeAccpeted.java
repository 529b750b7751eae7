/*
 * Describes one accepted document type with its display name, upload type, type name, capture mode
 * and an optional DocItem. There are no setters, so the values are fixed at construction.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.enums.DocItem;
import com.lanvitro.customer.enums.DocmentUploadType;

public class DocTypeAccpeted {

    private String documentName;
    private DocmentUploadType docmentUploadType;
    private  String documentTypeName;
    private DocMode mode;
    private DocItem docItem;

    /**
     * Leaves docItem null, so callers of getDocItem must allow for null.
     */
    public DocTypeAccpeted(String documentName, DocmentUploadType docmentUploadType, String documentTypeName, DocMode mode) {
        this.documentName = documentName;
        this.docmentUploadType = docmentUploadType;
        this.documentTypeName = documentTypeName;
        this.mode = mode;
    }

    /**
     * The only constructor that sets docItem.
     */
    public DocTypeAccpeted(String documentName, DocmentUploadType docmentUploadType, String documentTypeName, DocMode mode, DocItem docItem) {
        this.documentName = documentName;
        this.docmentUploadType = docmentUploadType;
        this.documentTypeName = documentTypeName;
        this.mode = mode;
        this.docItem = docItem;
    }

    public DocItem getDocItem() {
        return docItem;
    }

    public DocmentUploadType getDocmentUploadType() {
        return docmentUploadType;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentTypeName() {
        return documentTypeName;
    }

    public DocMode getMode() {
        return mode;
    }

    /**
     * The three capture modes a document type can require: camera only, camera or gallery, or
     * gallery, as spelled by the constants.
     */
    public enum  DocMode{
        PICTURE,PICTURE_OR_GALLERY,GALERY
    }
}
