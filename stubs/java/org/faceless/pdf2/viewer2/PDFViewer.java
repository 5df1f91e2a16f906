/*
 * Plain stand-in for the BFO PDF Library's viewer (a host program, not
 * rebuilt here): a tool bar with the features' buttons over the open document.
 */
package org.faceless.pdf2.viewer2;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.faceless.pdf2.PDF;

//------------------------------------------------------------
/**
 * The viewer
 */
public class PDFViewer extends JPanel
{
    private static final long serialVersionUID = 1L;

    private DocumentPanel activePanel;

    //------------------------------------------------------------
    /**
     * Creates the viewer with a button for each feature that has one
     */
    public PDFViewer(ViewerWidget... widgets)
    {
        super(new BorderLayout());
        JToolBar toolBar = new JToolBar();
        for (final ViewerWidget widget : widgets)
        {
            if (widget.icon == null)
                continue;
            JButton button = new JButton(widget.getName(), widget.getIcon(widget.icon));
            button.setToolTipText(widget.toolTip);
            button.addActionListener(e -> widget.action(new ViewerEvent(this)));
            toolBar.add(button);
        }
        add(toolBar, BorderLayout.NORTH);
    }

    //------------------------------------------------------------
    /**
     * Opens the PDF file and makes it the active document
     *
     * @param password the user or owner password, null for none
     */
    public void openPDF(File file, String password) throws IOException
    {
        activePanel = new DocumentPanel(new PDF(file, password), file);
        if (password != null)
            activePanel.putClientProperty("password", "true");
        add(activePanel, BorderLayout.CENTER);
    }

    public DocumentPanel getActiveDocumentPanel()
    {
        return activePanel;
    }
}
