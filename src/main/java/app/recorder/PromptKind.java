/*
 * Two constants; TROCA_SOZINHA has ordinal 0 and PERGUNTA ordinal 1.
 */
package app.recorder;

public enum PromptKind {
    TROCA_SOZINHA,
    PERGUNTA
}
