/*
 * The five kinds of event a PacketEvent can be tagged with.
 */
package app.canlog;

public enum PacketEventType {
    QUADRO,
    PERDA,
    ERRO,
    BURACO,
    EVENTO;
}
