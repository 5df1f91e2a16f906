/*
 * Stand-in for the BFO PDF Library's PDFPage, which no registry serves:
 * a page of the document as Apache PDFBox read it.
 */
package org.faceless.pdf2;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

//------------------------------------------------------------
/**
 * A page of a PDF
 */
public class PDFPage
{
    final PDF pdf;
    final int index;

    PDFPage(PDF pdf, int index)
    {
        this.pdf = pdf;
        this.index = index;
    }

    /** Returns the width of the media box in points */
    public float getWidth()
    {
        return getMediaBox().getWidth();
    }

    /** Returns the height of the media box in points */
    public float getHeight()
    {
        return getMediaBox().getHeight();
    }

    private PDRectangle getMediaBox()
    {
        return pdf.document.getPage(index).getMediaBox();
    }
}
