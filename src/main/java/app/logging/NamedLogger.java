/*
 * Serializable logger base whose readResolve swaps a deserialized instance for b_2.e(getName()).
 * getName returns null unless a subclass overrides it.
 */
package app.logging;

import java.io.ObjectStreamException;
import java.io.Serializable;

import s00.a_2;
import s00.b_2;

public abstract class NamedLogger implements a_2, Serializable
{
    private static final long serialVersionUID = 7535258609338176893L;

    @Override
    public String getName()
    {
        return null;
    }

    public Object readResolve() throws ObjectStreamException
    {
        return b_2.e(getName());
    }
}
