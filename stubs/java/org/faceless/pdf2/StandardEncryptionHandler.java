/*
 * Stand-in for the BFO PDF Library's StandardEncryptionHandler, which no
 * registry serves: the password encryption as Apache PDFBox read it.
 */
package org.faceless.pdf2;

import org.apache.pdfbox.pdmodel.PDDocument;

//------------------------------------------------------------
/**
 * The password encryption of a document
 */
public class StandardEncryptionHandler extends EncryptionHandler
{
    private final boolean ownerPasswordKnown;

    StandardEncryptionHandler(PDDocument document)
    {
        super(document.getEncryption().getPermissions(), document.getEncryption());
        ownerPasswordKnown = document.getCurrentAccessPermission().isOwnerPermission();
    }

    /** Returns whether the document was opened with its owner password */
    public boolean isOwnerPasswordKnown()
    {
        return ownerPasswordKnown;
    }
}
