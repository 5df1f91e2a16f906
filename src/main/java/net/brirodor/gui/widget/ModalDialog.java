package net.brirodor.gui.widget;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

//------------------------------------------------------------
/**
 * A dialog with helpers for its texts, buttons and layout; the
 * texts come from the resource bundle named after a class
 */
public class ModalDialog extends JDialog
{
    private static final long serialVersionUID = 1L;

    /**
     * False until set, so buttons from createButton do nothing by themselves.
     */
    private boolean disposeOnAction;

    /**
     * One action shared by every component registered for Escape.
     */
    private final Action closeAction = new AbstractAction()
    {
        private static final long serialVersionUID = 1L;

        @Override
        public void actionPerformed(ActionEvent e)
        {
            dispose();
        }
    };

    //------------------------------------------------------------
    /**
     * The constructor
     */
    public ModalDialog(Frame owner, boolean modal)
    {
        super(owner, modal);
        // Closing from the window frame disposes the dialog instead of only hiding it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    //------------------------------------------------------------
    /**
     * Returns the frame that holds the component, null when none
     */
    public static Frame getParentFrameOf(Component comp)
    {
        // Only the enclosing containers are searched, so a Frame passed in does not find itself.
        return (Frame)SwingUtilities.getAncestorOfClass(Frame.class, comp);
    }

    //------------------------------------------------------------
    /**
     * Returns the text under the key in the owner's resource bundle
     *
     * @param owner the class whose bundle is read, this dialog's class when null
     */
    public String getResourceString(String key, Class<?> owner)
    {
        // getClass() gives the runtime subclass, so a subclass reads its own bundle. A missing
        // bundle or key throws MissingResourceException.
        return ResourceBundle.getBundle((owner == null ? getClass() : owner).getName()).getString(key);
    }

    //------------------------------------------------------------
    /**
     * Creates a button with the text under the key; pressing it closes
     * the dialog once {@link #setDisposeOnAction(boolean)} was set
     */
    public JButton createButton(String key, Class<?> owner)
    {
        JButton button = new JButton(getResourceString(key, owner));
        // The flag is read at click time, so setDisposeOnAction also affects buttons created
        // before it.
        button.addActionListener(e -> {
            if (disposeOnAction)
                dispose();
        });
        return button;
    }

    //------------------------------------------------------------
    /**
     * Sets whether the dialog's buttons close it
     */
    public void setDisposeOnAction(boolean disposeOnAction)
    {
        this.disposeOnAction = disposeOnAction;
    }

    //------------------------------------------------------------
    /**
     * Lets Escape close the dialog while the component has the focus
     */
    public void registerComponent(JComponent comp)
    {
        // Escape works while focus is on the component or anything inside it. Registering the same
        // component again replaces the binding.
        comp.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "closeDialog");
        comp.getActionMap().put("closeDialog", closeAction);
    }

    //------------------------------------------------------------
    /**
     * Creates a label with the text
     */
    public JLabel createLabel(String text)
    {
        return new JLabel(text);
    }

    //------------------------------------------------------------
    /**
     * Creates a panel with one row per label and value, the values
     * stretched across
     *
     * @param rightAlignLabels align the labels to the right instead of the left
     */
    public JPanel createGridPanel(Component[] labels, Component[] values, boolean rightAlignLabels)
    {
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        // A gap of 2 px above and below and 5 px on each side of every cell.
        gbc.insets = new Insets(2, 5, 2, 5);
        // The values need at least as many entries as the labels, or this throws
        // ArrayIndexOutOfBoundsException. Extra values are left out.
        for (int row = 0; row < labels.length; row++)
        {
            gbc.gridy = row;
            gbc.gridx = 0;
            // Every setting is reset for each row because the one constraints object is reused;
            // the layout copies it on each add.
            gbc.weightx = 0;
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = rightAlignLabels ? GridBagConstraints.NORTHEAST : GridBagConstraints.NORTHWEST;
            panel.add(labels[row], gbc);
            gbc.gridx = 1;
            // Only the value column has weight, so all extra width goes to the values.
            gbc.weightx = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            panel.add(values[row], gbc);
        }
        return panel;
    }

    //------------------------------------------------------------
    /**
     * Gives the component a titled border with the text under the key
     */
    public void setGroupBorder(JComponent comp, String key, Class<?> owner)
    {
        comp.setBorder(BorderFactory.createTitledBorder(getResourceString(key, owner)));
    }

    //------------------------------------------------------------
    /**
     * Adds a tab titled with the text under "tab." + name
     */
    public void addNamedTab(JTabbedPane tabPane, JComponent comp, String name, boolean enabled)
    {
        // The title always comes from this dialog's own bundle, not from an owner class.
        tabPane.addTab(getResourceString("tab." + name, null), comp);
        // The tab just added is the last, so its index is count - 1.
        tabPane.setEnabledAt(tabPane.getTabCount() - 1, enabled);
    }

    //------------------------------------------------------------
    /**
     * Places the packed dialog over its parent
     */
    public void setupSizeAndPosition(Component parent)
    {
        // This only moves the dialog, so its size must already be set, for example by pack. A null
        // parent centres it on the screen.
        setLocationRelativeTo(parent);
    }
}
