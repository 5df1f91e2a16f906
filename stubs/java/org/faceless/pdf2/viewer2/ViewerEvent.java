/*
 * Plain stand-in for the BFO PDF Library's viewer (a host program, not
 * rebuilt here): the event that a feature's button sends.
 */
package org.faceless.pdf2.viewer2;

import org.faceless.pdf2.PDF;

//------------------------------------------------------------
/**
 * An event for the viewer's active document
 */
public class ViewerEvent
{
    private final PDFViewer viewer;

    ViewerEvent(PDFViewer viewer)
    {
        this.viewer = viewer;
    }

    public PDFViewer getViewer()
    {
        return viewer;
    }

    public DocumentPanel getDocumentPanel()
    {
        return viewer.getActiveDocumentPanel();
    }

    /** Returns the active document, null when none is open */
    public PDF getPDF()
    {
        DocumentPanel panel = getDocumentPanel();
        return (panel == null) ? null : panel.getPDF();
    }
}
