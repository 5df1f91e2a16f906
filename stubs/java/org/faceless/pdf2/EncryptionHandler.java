/*
 * Stand-in for the BFO PDF Library's EncryptionHandler, which no registry
 * serves: the permissions and algorithm are read with Apache PDFBox.
 */
package org.faceless.pdf2;

import org.apache.pdfbox.pdmodel.encryption.PDCryptFilterDictionary;
import org.apache.pdfbox.pdmodel.encryption.PDEncryption;

//------------------------------------------------------------
/**
 * The encryption of a document and its permissions
 */
public abstract class EncryptionHandler
{
    private final int permissions;
    private final String description;

    //------------------------------------------------------------
    /**
     * The constructor
     *
     * @param permissions the permission bits (/P)
     */
    EncryptionHandler(int permissions, PDEncryption encryption)
    {
        this.permissions = permissions;
        PDCryptFilterDictionary filter = encryption.getCryptFilterDictionary(encryption.getStreamFilterName());
        boolean aes = filter != null && filter.getCryptFilterMethod() != null
            && filter.getCryptFilterMethod().getName().startsWith("AES");
        description = (aes ? "AES " : "RC4 ") + encryption.getLength() + "-bit";
    }

    /** Returns the printing allowed: the bits 4 and 2048 */
    public int getPrint()
    {
        return permissions & (4 | 2048);
    }

    /** Returns the extraction allowed: the bits 16 and 512 */
    public int getExtract()
    {
        return permissions & (16 | 512);
    }

    /** Returns the changes allowed: the bits 8, 32, 256 and 1024 */
    public int getChange()
    {
        return permissions & (8 | 32 | 256 | 1024);
    }

    /** Returns the algorithm and key length, e.g. "AES 128-bit" */
    public String getDescription()
    {
        return description;
    }
}
