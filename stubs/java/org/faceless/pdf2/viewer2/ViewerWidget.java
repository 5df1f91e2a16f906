/*
 * Plain stand-in for the BFO PDF Library's viewer (a host program, not
 * rebuilt here): a feature with a button on the viewer's tool bar.
 */
package org.faceless.pdf2.viewer2;

import java.net.URL;

import javax.swing.ImageIcon;

//------------------------------------------------------------
/**
 * A feature of the {@link PDFViewer}
 */
public class ViewerWidget
{
    private final String name;
    String icon, toolTip;

    public ViewerWidget(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    //------------------------------------------------------------
    /**
     * Gives the feature a button; the stand-in does not group them
     */
    public void setButton(String group, String icon, String toolTip)
    {
        this.icon = icon;
        this.toolTip = toolTip;
    }

    //------------------------------------------------------------
    /**
     * Loads the image resource of that name beside this class, null when there is none
     */
    protected ImageIcon getIcon(String key)
    {
        URL url = ViewerWidget.class.getResource(key);
        return (url == null) ? null : new ImageIcon(url);
    }

    /** Called when the feature's button is pressed */
    public void action(ViewerEvent event)
    {
    }
}
