/*
 * The example that does the host program's part: it starts the stand-in
 * viewer with the project's two features on a PDF file.
 */
package example;

import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;

import net.brirodor.plugins.filehandler.pdfviewer.CopyPageImageFeature;
import net.brirodor.plugins.filehandler.pdfviewer.DocumentInfoFeature;

import org.faceless.pdf2.viewer2.PDFViewer;

//------------------------------------------------------------
/**
 * Shows a PDF in the viewer with the document info and copy page image features
 */
public class PDFViewerExample
{
    public static void main(String[] args)
    {
        if (args.length == 0)
        {
            System.out.println("usage: PDFViewerExample file.pdf [password]");
            return;
        }
        PDFViewer viewer = new PDFViewer(new DocumentInfoFeature(), new CopyPageImageFeature());
        try
        {
            viewer.openPDF(new File(args[0]), (args.length > 1) ? args[1] : null);
        }
        catch (IOException e)
        {
            System.err.println("Cannot open " + args[0] + ": " + e.getMessage());
            System.exit(1);
        }
        JFrame frame = new JFrame("PDF viewer - " + args[0]);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(viewer);
        frame.setSize(600, 400);
        frame.setVisible(true);
    }
}
