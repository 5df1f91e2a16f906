/*
 * Plain stand-in for the BFO PDF Library's viewer (a host program, not
 * rebuilt here): an open document, shown by its file name only.
 */
package org.faceless.pdf2.viewer2;

import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.faceless.pdf2.PDF;
import org.faceless.pdf2.PDFPage;
import org.faceless.pdf2.PDFParser;

//------------------------------------------------------------
/**
 * An open document; its current page is the first, its zoom 1
 */
public class DocumentPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    private final PDF pdf;
    private final PDFParser parser;
    private final File file;

    DocumentPanel(PDF pdf, File file)
    {
        this.pdf = pdf;
        this.parser = new PDFParser(pdf);
        this.file = file;
        add(new JLabel(file.getName()));
    }

    public PDF getPDF()
    {
        return pdf;
    }

    public PDFParser getParser()
    {
        return parser;
    }

    public PDFPage getPage()
    {
        return pdf.getPage(0);
    }

    public float getZoom()
    {
        return 1;
    }

    public File getAssociatedFile()
    {
        return file;
    }
}
