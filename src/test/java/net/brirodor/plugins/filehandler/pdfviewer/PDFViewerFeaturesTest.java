/*
 * Writes small one-page PDFs with PDFBox, opens each in a viewer built with both features, and
 * checks what the features produce. The info tests flatten the dialog's text fields in component
 * order and check them by position, so they depend on the field order listed above. The clipboard
 * test presses the copy button and measures the image it leaves on the system clipboard.
 */
package net.brirodor.plugins.filehandler.pdfviewer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.faceless.pdf2.viewer2.PDFViewer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//------------------------------------------------------------
/**
 * The two features, run in the viewer as the example joins them.
 * The dialog's text fields, in order: 0-3 file, 4-10 document info
 * (title, author, ...), 11-15 details (creator, producer, version,
 * pages, page size), 16-18 security (method, algorithm, supplied),
 * 19-24 restrictions (printing, changing, copying, copying for
 * accessibility, commenting, form filling).
 */
class PDFViewerFeaturesTest
{
    /**
     * JUnit supplies this directory and removes it after the test; open writes its PDF files here.
     */
    @TempDir
    File dir;

    @Test
    void documentInfoShowsTheDocumentAndItsPasswordSecurity() throws Exception
    {
        List<String> fields = dialogFields(open(PDRectangle.A4, true, "user"));
        assertEquals(Arrays.asList("Test title", "Test author"), fields.subList(4, 6));
        assertEquals(Arrays.asList("1.7 (Acrobat 8.x / ISO 32000-1:2008)", "1", "A4 (210x297mm)"), fields.subList(13, 16));
        assertEquals("Password", fields.get(16));
        // The permissions 4 | 512 set in open allow low-resolution printing (bit 4) and copying
        // for accessibility (bit 512), so only those two read as allowed.
        assertEquals(Arrays.asList("User password", "Low resolution", "Not allowed", "Not allowed", "Allowed"), fields.subList(18, 23));
    }

    @Test
    void documentInfoRules() throws Exception
    {
        List<String> fields = dialogFields(open(new PDRectangle(300, 500), false, null));
        // A 300x500 point page gives 300/72 = 4.17 and 500/72 = 6.94 inches, and 300*25.4/72 =
        // 105.8, rounded to 106 mm, and 176.4, rounded to 176 mm.
        assertEquals("4.17x6.94\"   106x176mm   300x500pt", fields.get(15));
        assertEquals("Unprotected", fields.get(16));
        assertEquals(Collections.nCopies(6, "Allowed"), fields.subList(19, 25));

        // Opening with the owner password rather than the user password changes only which
        // password the dialog reports as supplied.
        fields = dialogFields(open(PDRectangle.A4, true, "owner"));
        assertEquals("Owner password", fields.get(18));
    }

    @Test
    void copyPageImagePutsThePageOnTheClipboard() throws Exception
    {
        PDFViewer viewer = open(PDRectangle.A4, false, null);
        // The tool bar is the viewer's first child, and each button's text is its feature's name.
        for (Component button : ((JToolBar)viewer.getComponent(0)).getComponents())
            if ("CopyPageImage".equals(((JButton)button).getText()))
                ((JButton)button).doClick();
        // Waiting on an empty task lets any work the click queued on the event thread finish
        // before the clipboard is read.
        SwingUtilities.invokeAndWait(() -> {});

        BufferedImage image = (BufferedImage)Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
        // The page is rendered at the screen dpi times the zoom, so a 595.3 pt wide A4 page at 96
        // dpi and zoom 1 becomes 793.7 pixels, with one pixel of tolerance.
        float dpi = Toolkit.getDefaultToolkit().getScreenResolution() * viewer.getActiveDocumentPanel().getZoom();
        assertEquals(PDRectangle.A4.getWidth() * dpi / 72, image.getWidth(), 1);
    }

    /**
     * Writes a one-page PDF, encrypted with the passwords "user" and "owner"
     * and only low-resolution printing and copying for accessibility allowed,
     * and opens it in a viewer
     */
    private PDFViewer open(PDRectangle size, boolean encrypt, String password) throws IOException
    {
        File file = File.createTempFile("test", ".pdf", dir);
        try (PDDocument doc = new PDDocument())
        {
            doc.addPage(new PDPage(size));
            doc.getDocumentInformation().setTitle("Test title");
            doc.getDocumentInformation().setAuthor("Test author");
            doc.setVersion(1.7f);
            if (encrypt)
            {
                StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", "user", new AccessPermission(4 | 512));
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            doc.save(file);
        }
        PDFViewer viewer = new PDFViewer(new DocumentInfoFeature(), new CopyPageImageFeature());
        viewer.openPDF(file, password);
        return viewer;
    }

    private static List<String> dialogFields(PDFViewer viewer)
    {
        // The dialog is only built, never shown, and it is disposed once its fields have been
        // read.
        DocumentInfoDialog dialog = new DocumentInfoDialog(viewer.getActiveDocumentPanel().getPDF(), viewer);
        List<String> fields = textFields(dialog);
        dialog.dispose();
        return fields;
    }

    /**
     * The traversal is depth-first in child order, and a text component is read without being
     * descended into, even though it is itself a Container.
     */
    private static List<String> textFields(Container container)
    {
        List<String> texts = new ArrayList<String>();
        for (Component comp : container.getComponents())
        {
            if (comp instanceof JTextComponent)
                texts.add(((JTextComponent)comp).getText());
            else if (comp instanceof Container)
                texts.addAll(textFields((Container)comp));
        }
        return texts;
    }
}
