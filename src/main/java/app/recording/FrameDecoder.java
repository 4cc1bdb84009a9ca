/*
 * Turns a selected row into either a channel setting or a set of suggested match conditions,
 * depending on kind. Kind 0 stores a ConfigCanal copy with a new ChannelMode for the channel at
 * index. Kind 1 reads the PacketEvent at index from owner, and any other kind reads the DataChunk
 * at index. Both build a HelpSection of channel, name, description text and a list of NamedChannel
 * candidates, or use null when the row doesn't qualify. The result is written into output through
 * setValue.
 */
package app.recording;

import app.canlog.DataChunk;
import app.canlog.NamedChannel;
import app.canlog.PacketEvent;
import app.canlog.PacketEventType;
import app.core.FontSupport;
import app.device.model.CanalInfo;
import app.device.model.Condicao;
import app.support.ui.ComposeHelpers;

import java.util.ArrayList;
import java.util.List;

public final class FrameDecoder implements F1.a_2 {

    public final int kind;
    public final Object owner;
    public final int index;
    public final Object payload;
    public final Object output;

    public FrameDecoder(Object owner, int index, Object payload, Object output, int kind) {
        this.kind     = kind;
        this.owner    = owner;
        this.index    = index;
        this.payload  = payload;
        this.output   = output;
    }

    @Override public final Object b() {
        return switch (kind) {
            case 0 -> {
                ConfigCanal config = ConfigCanal.copy((ConfigCanal) this.payload, (ChannelMode) this.output, 0, 0L, 0, null, 0, 62);
                ((LoggerViewModel) this.owner).setChannelConfig(index, config);
                yield s1.n_2.a;
            }
            case 1 -> {
                List evs = (List) this.owner;
                PacketEvent ev = (PacketEvent) evs.get(index);
                List tabs = LoggerScreensKt.tabLabels;
                HelpSection evento;
                // Only QUADRO events get suggestions. Any other type leaves evento null, and that
                // null is what output receives.
                if (ev.type != PacketEventType.QUADRO) {
                    evento = null;
                } else {
                    List canals = (List) this.payload;
                    int canal = ev.channel;
                    String nome = (String) t1.k_2.y(canal, canals);
                    // Fallback name used when the list gives null for the channel. For example,
                    // channel 0 gives "CAN A" and channel 2 gives "CAN C".
                    if (nome == null) nome = "CAN " + (char) ('A' + (canal));
                    boolean ext = ev.flag;
                    String rota = O1.f_2.A0(LoggerScreensKt.formatCanId(ev.offset, ext)).toString() + "  " + FontSupport.toHex(ev.data, " ");
                    // One bit per channel. For example, channel 3 gives 8.
                    int bitCanal = (1 << (canal));
                    // Extended frames set both low bits (3), and standard frames set only bit 1
                    // (2).
                    int bitsPadrao = 2 | (ext ? 1 : 0);
                    // The mask has the low 29 bits set for an extended identifier and the low 11
                    // bits for a standard one, following the same ext flag that formatCanId
                    // received.
                    long idMascara = (ext) ? 536870911L : 2047L;
                    // casaTodo is the base condition. Each candidate below is a Condicao.copy of
                    // it with its own pattern bytes and mask.
                    Condicao casaTodo = new Condicao(2, bitCanal, 0L, bitsPadrao, (ev.offset), idMascara, 960);
                    ArrayList aprende = new ArrayList();
                    // 1) quadro único ISO-TP (PCI 2..7): o cabeçalho junto com o serviço.
                    byte[] d = ev.data;
                    // Empty data skips both byte-based candidates, leaving only the
                    // identifier-only one.
                    if ((d.length == 0) == false) {
                        int b0 = d[0];
                        // The high nibble must be zero and the low nibble between 2 and 7.
                        // Example: data 03 22 F1 90 gives pciLen 3, so the header pattern covers
                        // bytes 0..3 and at least 4 bytes must be present. Because pciLen+1 is at
                        // most 8, the 16 cap never applies here.
                        if ((b0 & 240) == 0) {
                            int pciLen = b0 & 15;
                            if ((2 <= pciLen && pciLen < 8) && (pciLen + 1) <= d.length) {
                                byte[] cabBytes = t1.j_2.u(0, Math.min(d.length, Math.min((pciLen) + (1), 16)), d);
                                int cabLen = Math.min((pciLen) + (1), 16);
                                byte[] cabMask = new byte[cabLen];
                                for (int io = 0; io < cabLen; io++) cabMask[io] = (byte) 255;
                                Condicao cabCond = Condicao.copy(casaTodo, 0, 0L, 0, cabBytes, cabMask, 255);
                                aprende.add(new NamedChannel("O identificador e o serviço", cabCond));
                            }
                        }
                    }
                    // 2) a mensagem inteira (até 16 bytes).
                    byte[] d2 = ev.data;
                    if ((d2.length != 0) == true) {
                        byte[] msgBytes = t1.j_2.u(0, Math.min(d2.length, 16), d2);
                        // Example: an 8-byte frame gives an 8-byte pattern with an all-0xFF mask,
                        // and a 20-byte payload is cut to its first 16 bytes.
                        int msgLen = Math.min(d2.length, 16);
                        byte[] msgMask = new byte[msgLen];
                        for (int ko = 0; ko < msgLen; ko++) msgMask[ko] = (byte) 255;
                        Condicao msgCond = Condicao.copy(casaTodo, 0, 0L, 0, msgBytes, msgMask, 255);
                        aprende.add(new NamedChannel("A mensagem toda", msgCond));
                    }
                    // 3) só o identificador.
                    Condicao soId = Condicao.copy(casaTodo, 0, 0L, 0, new byte[]{0}, new byte[]{0}, 255);
                    aprende.add(new NamedChannel("Só o identificador", soId));
                    evento = new HelpSection(canal, nome, rota, aprende);
                }
                ((G.c0_2) this.output).setValue(evento);
                yield s1.n_2.a;
            }
            default -> {
                List datos = (List) this.owner;
                DataChunk chunk = (DataChunk) datos.get(index);
                List abas = LoggerScreensKt.tabLabels;
                HelpSection evento;
                // Chunks with bit 128 of depth set produce no suggestions, and null is written
                // instead.
                if ((chunk.depth & 128) != 0) {
                    evento = null;
                } else {
                    CanalInfo ci = (CanalInfo) this.payload;
                    int tipo = ci.tipo;
                    String nome = ci.nome;
                    int canal = chunk.channels;
                    byte[] bs = chunk.payload;
                    // tipo 2 takes the Ethernet path. Every other tipo is treated as a frame for
                    // describeFrame.
                    if ((tipo == 2) == true) {
                        // Canal Ethernet: o quadro é descrito e as condições vêm do DoIP.
                        String fatos = app.canlog.FrameDecoder.describeEthernetFrame(bs);
                        Condicao casaTodo = new Condicao(2, (1 << (canal)), 0L, 0, 0L, 0L, 1020);
                        ArrayList aprende = new ArrayList();
                        // 1) o serviço UDS dentro de uma mensagem de diagnóstico DoIP (até 2 bytes).
                        Integer inicio = ComposeHelpers.payloadOffset(bs);
                        Integer udsStart;
                        if (inicio != null) {
                            int start = inicio;
                            // Versão ^ versão invertida = 0xFF e tipo 0x8001; o UDS começa 12 bytes depois.
                            if (bs.length >= start + 13 && ((bs[start] & 255) ^ (bs[start + 1] & 255)) == 255
                                    && (((bs[start + 2] & 255) << 8) | (bs[start + 3] & 255)) == 32769) {
                                udsStart = start + 12;
                            } else {
                                udsStart = null;
                            }
                        } else {
                            udsStart = null;
                        }
                        if (udsStart != null) {
                            int start = udsStart;
                            // Example: offset 14 in a 28-byte frame gives udsStart 26 and udsLen
                            // 2, while a 27-byte frame gives udsLen 1.
                            int udsLen = Math.min(2, (bs.length) - start);
                            if (udsLen > 0) {
                                byte[] rsBytes = t1.j_2.u(start, Math.min(bs.length, start + udsLen), bs);
                                byte[] rsMask = new byte[udsLen];
                                for (int io = 0; io < udsLen; io++) rsMask[io] = (byte) 255;
                                // Unlike the kind 1 candidates, the copies on this path pass the
                                // offset the pattern bytes were taken from instead of 0.
                                Condicao rsCond = Condicao.copy(casaTodo, 0, 0L, start, rsBytes, rsMask, 191);
                                aprende.add(new NamedChannel("O serviço UDS (DoIP)", rsCond));
                            }
                        }
                        // 2) o começo da carga (até 16 bytes).
                        Integer t = ComposeHelpers.payloadOffset(bs);
                        // A null offset starts the payload candidate at byte 0.
                        int cargaStart = t != null ? t.intValue() : 0;
                        // An offset at or past the end adds no payload candidate, so on this path
                        // the list can end up empty.
                        if ((cargaStart < bs.length) == true) {
                            byte[] cargaBytes = t1.j_2.u(cargaStart, Math.min(bs.length, cargaStart + 16), bs);
                            // Example: start 14 in a 40-byte frame takes 16 bytes, and in a
                            // 20-byte frame it takes 6.
                            int cargaLen = Math.min(16, (bs.length) - cargaStart);
                            byte[] cargaMask = new byte[cargaLen];
                            for (int io = 0; io < cargaLen; io++) cargaMask[io] = (byte) 255;
                            Condicao cargaCond = Condicao.copy(casaTodo, 0, 0L, cargaStart, cargaBytes, cargaMask, 191);
                            aprende.add(new NamedChannel("O começo da carga", cargaCond));
                        }
                        evento = new HelpSection(canal, nome, fatos, aprende);
                    }
                    else {
                        String sf = FontSupport.toHex(bs, " ") + "  " + app.canlog.FrameDecoder.describeFrame(bs);
                        int bitCanal = (1 << (canal));
                        Condicao casaTodo = new Condicao(2, bitCanal, 0L, 0, 0L, 0L, 1020);
                        ArrayList listas = new ArrayList();
                        // Serviço no offset 4 se os 6 bits baixos do primeiro byte forem zero, senão no 3.
                        if ((bs.length >= 5) == true) {
                            byte b0 = bs[0];
                            // The service candidate needs at least 5 bytes and at least one of the
                            // top two bits of the first byte set.
                            if (((b0 & 192) != 0) == true) {
                                int servStart = ((b0 & 63) == 0) ? 4 : 3;
                                if (servStart < (bs.length) - 1) {
                                    // The last byte is never included, and servStart < length - 1
                                    // makes servLen at least 1. Example: first byte 0x80 in an
                                    // 8-byte chunk gives servStart 4 and bytes 4..5. First byte
                                    // 0x41 in a 5-byte chunk gives servStart 3 and only byte 3.
                                    int servLen = Math.min(2, (bs.length) - 1 - servStart);
                                    byte[] sidBytes = t1.j_2.u(servStart, Math.min(bs.length, servStart + servLen), bs);
                                    byte[] sidMask = new byte[servLen];
                                    for (int io = 0; io < servLen; io++) sidMask[io] = (byte) 255;
                                    Condicao sid = Condicao.copy(casaTodo, 0, 0L, servStart, sidBytes, sidMask, 191);
                                    listas.add(new NamedChannel("Só o serviço", sid));
                                }
                            }
                        }
                        // mensagem completa (até 16 bytes).
                        if ((bs.length != 0) == true) {
                            byte[] ambosBytes = t1.j_2.u(0, Math.min(bs.length, 16), bs);
                            int ambosLen = Math.min(bs.length, 16);
                            byte[] ambosMask = new byte[ambosLen];
                            for (int io = 0; io < ambosLen; io++) ambosMask[io] = (byte) 255;
                            Condicao ambos = Condicao.copy(casaTodo, 0, 0L, 0, ambosBytes, ambosMask, 191);
                            listas.add(new NamedChannel("A mensagem toda", ambos));
                        }
                        evento = new HelpSection(canal, nome, sf, listas);
                    }
                }
                ((G.c0_2) this.output).setValue(evento);
                yield s1.n_2.a;
            }
        };
    }
}
