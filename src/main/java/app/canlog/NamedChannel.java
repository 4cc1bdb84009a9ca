/*
 * Pairs a display name with a Condicao value; both are set once in the constructor.
 */
package app.canlog;

import app.device.model.Condicao;

public final class NamedChannel {

    public NamedChannel(String name, Condicao expected)
    {
        this.name = name;
        this.source = expected;
    }

    public final String name;
    public final Condicao source;

}
