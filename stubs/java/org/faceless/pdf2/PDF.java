/*
 * Stand-in for the BFO PDF Library's PDF class, which no registry serves:
 * the document is read with Apache PDFBox.
 */
package org.faceless.pdf2;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;

//------------------------------------------------------------
/**
 * A PDF document
 */
public class PDF
{
    final PDDocument document;

    //------------------------------------------------------------
    /**
     * Opens the PDF file
     *
     * @param password the user or owner password, null for none
     */
    public PDF(File file, String password) throws IOException
    {
        document = Loader.loadPDF(file, (password == null) ? "" : password);
    }

    //------------------------------------------------------------
    /**
     * Returns the document information entries by name, the dates as {@link java.util.Date}
     */
    public Map<String,Object> getInfo()
    {
        PDDocumentInformation info = document.getDocumentInformation();
        Map<String,Object> map = new HashMap<String,Object>();
        for (String key : new String[] { "Title", "Author", "Subject", "Keywords", "Creator", "Producer" })
            map.put(key, info.getCustomMetadataValue(key));
        Calendar created = info.getCreationDate(), modified = info.getModificationDate();
        map.put("CreationDate", (created == null) ? null : created.getTime());
        map.put("ModDate", (modified == null) ? null : modified.getTime());
        return map;
    }

    //------------------------------------------------------------
    /**
     * Returns the document's language, null when not set
     */
    public Locale getLocale()
    {
        String lang = document.getDocumentCatalog().getLanguage();
        return (lang == null) ? null : Locale.forLanguageTag(lang);
    }

    //------------------------------------------------------------
    /**
     * Returns the version: x for 1.x, 8, 9 or 10 for 1.7 with Adobe's
     * extension level 3, 5 or 8, and 11 for 2.0
     */
    public int getPDFVersion()
    {
        float version = document.getVersion();
        if (version >= 2)
            return 11;
        int minor = Math.round((version - 1) * 10);
        COSDictionary extensions = document.getDocumentCatalog().getCOSObject().getCOSDictionary(COSName.getPDFName("Extensions"));
        COSDictionary adobe = (extensions == null) ? null : extensions.getCOSDictionary(COSName.getPDFName("ADBE"));
        int level = (minor != 7 || adobe == null) ? 0 : adobe.getInt("ExtensionLevel");
        return (level == 3) ? 8 : (level == 5) ? 9 : (level == 8) ? 10 : minor;
    }

    public int getNumberOfPages()
    {
        return document.getNumberOfPages();
    }

    //------------------------------------------------------------
    /**
     * Returns the page, counted from 0
     */
    public PDFPage getPage(int index)
    {
        return new PDFPage(this, index);
    }

    //------------------------------------------------------------
    /**
     * Returns the encryption handler, null when the document is not encrypted
     */
    public EncryptionHandler getEncryptionHandler()
    {
        if (!document.isEncrypted())
            return null;
        if ("Adobe.PubSec".equals(document.getEncryption().getFilter()))
            return new PublicKeyEncryptionHandler(document);
        return new StandardEncryptionHandler(document);
    }
}
