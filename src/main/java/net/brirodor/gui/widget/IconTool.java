package net.brirodor.gui.widget;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

//------------------------------------------------------------
/**
 * Loads icons named in a class's resource bundle
 */
public class IconTool
{
    //------------------------------------------------------------
    /**
     * Loads the image whose file name stands under the key in the
     * owner's resource bundle, from beside the owner's class
     *
     * @return the icon, null when the key or the image is missing
     */
    public static ImageIcon loadIcon(Class<?> owner, String key)
    {
        try
        {
            // A missing bundle or key ends in the catch below. A relative file name is looked up
            // in the owner's package; one starting with "/" is looked up from the class path root.
            URL url = owner.getResource(ResourceBundle.getBundle(owner.getName()).getString(key));
            return (url == null) ? null : new ImageIcon(url);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }
}
