/*
 * Wraps one AWT image as clipboard content that offers only the standard image flavor.
 * copyToSystemClipboard hands this object to the system clipboard, which later asks for the data
 * through getTransferData and receives the held image.
 */
package net.brirodor.gui.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

//------------------------------------------------------------
/**
 * An image to be put on the clipboard
 */
public class ImageTransferable implements Transferable
{
    private final Image image;

    //------------------------------------------------------------
    /**
     * The constructor
     */
    public ImageTransferable(Image image)
    {
        this.image = image;
    }

    //------------------------------------------------------------
    /**
     * Puts the image on the system clipboard
     */
    public void copyToSystemClipboard()
    {
        // The null owner means no object is told when other content later replaces this on the
        // clipboard.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(this, null);
    }

    @Override
    public DataFlavor[] getTransferDataFlavors()
    {
        return new DataFlavor[] { DataFlavor.imageFlavor };
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return DataFlavor.imageFlavor.equals(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
    {
        // Any flavor other than the image flavor is refused with the exception the Transferable
        // contract names.
        if (!isDataFlavorSupported(flavor))
            throw new UnsupportedFlavorException(flavor);
        return image;
    }
}
