/*
 * Checked exception with a message, tagged by the ErrorMarker interface.
 */
package app.agent;

import app.errors.ErrorMarker;

public final class LoadException extends Exception implements ErrorMarker {
    public LoadException(String mensagem) {
        super(mensagem);
    }
}
