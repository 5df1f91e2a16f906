/*
 * Stand-in for the BFO PDF Library's PagePainter, which no registry serves:
 * the page is rendered by Apache PDFBox.
 */
package org.faceless.pdf2;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

//------------------------------------------------------------
/**
 * Renders one page
 */
public class PagePainter
{
    private final PDFRenderer renderer;
    private final int index;

    PagePainter(PDFRenderer renderer, int index)
    {
        this.renderer = renderer;
        this.index = index;
    }

    //------------------------------------------------------------
    /**
     * Renders the page at the resolution in dpi, with alpha when the colour model has it
     */
    public BufferedImage getImage(float dpi, ColorModel cm)
    {
        try
        {
            return renderer.renderImageWithDPI(index, dpi, cm.hasAlpha() ? ImageType.ARGB : ImageType.RGB);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
