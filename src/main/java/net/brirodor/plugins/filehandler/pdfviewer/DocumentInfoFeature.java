package net.brirodor.plugins.filehandler.pdfviewer;

import org.faceless.pdf2.PDF;
import org.faceless.pdf2.viewer2.ViewerEvent;
import org.faceless.pdf2.viewer2.ViewerWidget;

//------------------------------------------------------------
/**
 * A PDFViewer menu option that brings up the
 * {@link DocumentInfoDialog}
 *
 */
public class DocumentInfoFeature extends ViewerWidget
{
    //------------------------------------------------------------
    /**
     * The constructor
     */
    public DocumentInfoFeature()
    {
        super("DocumentInfo");
        // The tooltip argument is a resource key, unlike the copy feature, which formats its own
        // text.
        setButton("Document","resources/icons/info.png","PDFViewer.tt.GeneralInfo");
    }

    //------------------------------------------------------------
    /**
     * Opens the document info dialog for the current document
     */
    @Override
    public void action(ViewerEvent ve)
    {
        PDF doc = ve.getPDF();
        // With no document open the action does nothing. Otherwise a new dialog is built on each
        // call, reflecting the document's current state.
        if (doc != null)
        {
            DocumentInfoDialog dlg = new DocumentInfoDialog(doc,ve.getViewer());
            dlg.setVisible(true);
        }
    }
}
//------------------------------------------------------------
// END OF FILE
//------------------------------------------------------------
