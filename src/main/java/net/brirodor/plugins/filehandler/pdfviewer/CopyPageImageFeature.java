/*
 * Adds a viewer button that renders the currently shown PDF page and puts the image on the system
 * clipboard. The action reads the parser and page from the event's document panel and derives a
 * render scale. It then hands rendering and copying to the Swing event thread through invokeLater.
 */
package net.brirodor.plugins.filehandler.pdfviewer;

import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import net.brirodor.gui.util.ImageTransferable;
import net.brirodor.gui.widget.IconTool;
import net.brirodor.util.lang.Message;

import org.faceless.pdf2.PDFPage;
import org.faceless.pdf2.PDFParser;
import org.faceless.pdf2.PagePainter;
import org.faceless.pdf2.viewer2.DocumentPanel;
import org.faceless.pdf2.viewer2.ViewerEvent;
import org.faceless.pdf2.viewer2.ViewerWidget;

/**
 * A PDFViewer menu option that copies the current
 * page image to the clipboard
 *
 */
public class CopyPageImageFeature extends ViewerWidget
{
    public CopyPageImageFeature() {
        super("CopyPageImage");
        setButton("Document", "icon", new Message(CopyPageImageFeature.class, "text").format());
    }
    
    @Override
    protected ImageIcon getIcon(String key)
    {
        // Icons found next to this class take precedence, and the viewer's default lookup is used
        // only when IconTool returns null.
        ImageIcon ret = IconTool.loadIcon(CopyPageImageFeature.class, key);
        if (ret != null)
            return ret;
        return super.getIcon(key);
    }

    public void action(ViewerEvent ve) {
        DocumentPanel dp = ve.getDocumentPanel();
        if (dp != null) {
            final PDFParser pdf = dp.getParser();
            PDFPage page = dp.getPage();
            // Without a parser or a current page the action silently does nothing.
            if (pdf != null && page != null) {
                // Scale is screen dpi times zoom, capped at 600: a 96 dpi screen at zoom 2 gives
                // 192, while zoom 10 gives 960, which is capped to 600.
                final float scale = Math.min(600f,Toolkit.getDefaultToolkit().getScreenResolution()*dp.getZoom());
                final PagePainter painter = pdf.getPagePainter(page);
                // render the image and copy it later on the event thread
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        BufferedImage img = painter.getImage(scale,PDFParser.RGB);
                        ImageTransferable imgT = new ImageTransferable(img);
                        imgT.copyToSystemClipboard();
                    }
                }); 
            }
        }
    }
}
