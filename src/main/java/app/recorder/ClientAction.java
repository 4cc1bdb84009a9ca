/*
 * Four constants and nothing else; their declaration order fixes each ordinal.
 */
package app.recorder;

public enum ClientAction {
    PEDE,
    PEDE_CURTO,
    NAO_APARECEU,
    PULA
}
