package net.brirodor.util.lang;

import java.text.MessageFormat;
import java.util.ResourceBundle;

//------------------------------------------------------------
/**
 * A text from the resource bundle named after a class
 */
public class Message
{
    private final Class<?> owner;
    private final String key;

    //------------------------------------------------------------
    /**
     * The constructor
     *
     * @param owner the class whose bundle holds the text
     * @param key   the key of the text
     */
    public Message(Class<?> owner, String key)
    {
        this.owner = owner;
        this.key = key;
    }

    //------------------------------------------------------------
    /**
     * Returns the text, formatted with {@link MessageFormat}
     */
    public String format()
    {
        // No arguments are passed, so a "{0}" stays as written. Single quotes act as escapes, so
        // "don't" shows as "dont".
        return new MessageFormat(ResourceBundle.getBundle(owner.getName()).getString(key)).format(new Object[0]);
    }
}
