/*
 * Stand-in for the BFO PDF Library's PDFParser, which no registry serves:
 * the pages are rendered by Apache PDFBox.
 */
package org.faceless.pdf2;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

import org.apache.pdfbox.rendering.PDFRenderer;

//------------------------------------------------------------
/**
 * Renders the pages of a PDF
 */
public class PDFParser
{
    /** The RGB colour model, without alpha */
    public static final ColorModel RGB = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getColorModel();

    private final PDFRenderer renderer;

    public PDFParser(PDF pdf)
    {
        renderer = new PDFRenderer(pdf.document);
    }

    /** Returns the painter of the page */
    public PagePainter getPagePainter(PDFPage page)
    {
        return new PagePainter(renderer, page.index);
    }
}
