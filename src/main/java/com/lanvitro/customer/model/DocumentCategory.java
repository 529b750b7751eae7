/*
 * Groups accepted document types under a category name and tracks which type the user selected.
 * Two static helpers turn lists of categories or types into lists of names.
 */
package com.lanvitro.customer.model;

import java.util.ArrayList;
import java.util.List;

public class DocumentCategory {

    private String docCategoryName;
    private List<DocTypeAccpeted> docTypeAccpeted;
    /**
     * Null until setSelectedDocType is called. The setter does not check that the type belongs to
     * this category's list.
     */
    private DocTypeAccpeted selectedDocType;

    public DocumentCategory(String docCategoryName, List<DocTypeAccpeted> docTypeAccpeted) {
        this.docCategoryName = docCategoryName;
        this.docTypeAccpeted = docTypeAccpeted;
    }

    /**
     * Returns category names in input order and keeps duplicates. An empty list gives an empty
     * result, and a null list throws.
     */
    public static List<String> getdocumentNameList(List<DocumentCategory> docTypeAccpetedList){
        List<String> documentCategoryNames = new ArrayList<>();
        for (DocumentCategory documentCategory : docTypeAccpetedList){
            documentCategoryNames.add(documentCategory.docCategoryName);
        }
        return documentCategoryNames;
    }
    /**
     * Collects each entry's documentName, not its documentTypeName, in input order.
     */
    public static List<String> getdocumentTypeNameList(List<DocTypeAccpeted> docTypeAccpetedList){
        List<String> documentsList = new ArrayList<>();
        for (DocTypeAccpeted mDocItem : docTypeAccpetedList){
            documentsList.add(mDocItem.getDocumentName());
        }
        return documentsList;
    }

    public String getDocCategoryName() {
        return docCategoryName;
    }

    public List<DocTypeAccpeted> getDocTypeAccpeted() {
        return docTypeAccpeted;
    }

    public DocTypeAccpeted getSelectedDocType() {
        return selectedDocType;
    }

    public void setSelectedDocType(DocTypeAccpeted selectedDocType) {
        this.selectedDocType = selectedDocType;
    }
}
