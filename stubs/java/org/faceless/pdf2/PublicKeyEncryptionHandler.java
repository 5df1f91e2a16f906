/*
 * Stand-in for the BFO PDF Library's PublicKeyEncryptionHandler, which no
 * registry serves: the certificate encryption as Apache PDFBox read it.
 */
package org.faceless.pdf2;

import org.apache.pdfbox.pdmodel.PDDocument;

//------------------------------------------------------------
/**
 * The certificate encryption of a document, its permissions those of the recipient
 */
public class PublicKeyEncryptionHandler extends EncryptionHandler
{
    PublicKeyEncryptionHandler(PDDocument document)
    {
        super(document.getCurrentAccessPermission().getPermissionBytes(), document.getEncryption());
    }
}
