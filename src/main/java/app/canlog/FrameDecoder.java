/*
 * Turns raw captured bytes into one-line text summaries. describeFrame handles serial diagnostic
 * frames, either with an address header and trailing checksum or with the service byte at index 1,
 * and passes the data to describeUdsMessage. describeEthernetFrame parses Ethernet, IPv4, UDP, TCP
 * and ARP headers and sends payloads on port 13400 to describeDoIpMessage, which hands diagnostic
 * payloads to describeUdsMessage in turn. Three static tables name service ids, negative response
 * codes and DoIP payload types, and a code missing from them is printed in hex.
 */
package app.canlog;

import checks.Intrinsics;
import collections.Channel;
import collections.ListUtils;
import collections.TextLayoutUtils;
import app.core.FontSupport;
import java.util.Arrays;
import java.util.Map;
import kotlin.ranges.RangesKt;
import text.StringUtils;
import tuples.NamedCode;

public abstract class FrameDecoder {
    /**
     * Keyed by request service id; describeUdsMessage also uses it to spot positive responses,
     * which carry the id plus 64. No listed id of 64 or more sits exactly 64 above another listed
     * id, so the two readings never clash.
     */
    public static final Object SERVICE_NAMES = TextLayoutUtils.mapOf(
            new NamedCode[]{
            new NamedCode(16, "StartDiagnosticSession"),
            new NamedCode(17, "ECUReset"),
            new NamedCode(20, "ClearDiagnosticInformation"),
            new NamedCode(23, "ReadStatusOfDTC"),
            new NamedCode(24, "ReadDTCByStatus"),
            new NamedCode(25, "ReadDTCInformation"),
            new NamedCode(26, "ReadECUIdentification"),
            new NamedCode(32, "StopDiagnosticSession"),
            new NamedCode(33, "ReadDataByLocalIdentifier"),
            new NamedCode(34, "ReadDataByIdentifier"),
            new NamedCode(35, "ReadMemoryByAddress"),
            new NamedCode(36, "ReadScalingData"),
            new NamedCode(39, "SecurityAccess"),
            new NamedCode(40, "CommunicationControl"),
            new NamedCode(42, "ReadDataByPeriodicIdentifier"),
            new NamedCode(44, "DynamicallyDefineDataIdentifier"),
            new NamedCode(46, "WriteDataByIdentifier"),
            new NamedCode(47, "InputOutputControl"),
            new NamedCode(48, "InputOutputControlByLocalIdentifier"),
            new NamedCode(49, "RoutineControl"),
            new NamedCode(50, "StopRoutineByLocalIdentifier"),
            new NamedCode(51, "RequestRoutineResults"),
            new NamedCode(52, "RequestDownload"),
            new NamedCode(53, "RequestUpload"),
            new NamedCode(54, "TransferData"),
            new NamedCode(55, "RequestTransferExit"),
            new NamedCode(59, "WriteDataByLocalIdentifier"),
            new NamedCode(61, "WriteMemoryByAddress"),
            new NamedCode(62, "TesterPresent"),
            new NamedCode(129, "StartCommunication"),
            new NamedCode(130, "StopCommunication"),
            new NamedCode(131, "AccessTimingParameter"),
            new NamedCode(133, "ControlDTCSetting"),
            new NamedCode(134, "ResponseOnEvent"),
            new NamedCode(135, "LinkControl"),
    });
    /**
     * Keyed by the reason byte that follows the rejected service id in a negative response.
     */
    public static final Object NEGATIVE_RESPONSE_CODES = TextLayoutUtils.mapOf(
            new NamedCode[]{
            new NamedCode(16, "generalReject"),
            new NamedCode(17, "serviceNotSupported"),
            new NamedCode(18, "subFunctionNotSupported"),
            new NamedCode(19, "incorrectMessageLength"),
            new NamedCode(33, "busyRepeatRequest"),
            new NamedCode(34, "conditionsNotCorrect"),
            new NamedCode(36, "requestSequenceError"),
            new NamedCode(49, "requestOutOfRange"),
            new NamedCode(51, "securityAccessDenied"),
            new NamedCode(53, "invalidKey"),
            new NamedCode(54, "exceededNumberOfAttempts"),
            new NamedCode(55, "requiredTimeDelayNotExpired"),
            new NamedCode(112, "uploadDownloadNotAccepted"),
            new NamedCode(113, "transferDataSuspended"),
            new NamedCode(114, "generalProgrammingFailure"),
            new NamedCode(115, "wrongBlockSequenceCounter"),
            new NamedCode(120, "responsePending"),
            new NamedCode(126, "subFunctionNotSupportedInActiveSession"),
            new NamedCode(127, "serviceNotSupportedInActiveSession"),
    });
    /**
     * Keyed by the 16-bit payload type read from bytes 2 and 3 of a DoIP message.
     */
    public static final Object DOIP_PAYLOAD_TYPES = TextLayoutUtils.mapOf(
            new NamedCode[]{
            new NamedCode(0, "NackGenerico"),
            new NamedCode(1, "PedidoDeIdentificacao"),
            new NamedCode(4, "AnuncioDoVeiculo"),
            new NamedCode(5, "AtivacaoDeRoteamento"),
            new NamedCode(6, "RespostaDeAtivacao"),
            new NamedCode(7, "VerificacaoDeVida"),
            new NamedCode(8, "RespostaDeVida"),
            new NamedCode(16385, "EstadoDaEntidade"),
            new NamedCode(32769, "Diagnostico"),
            new NamedCode(32770, "DiagnosticoAck"),
            new NamedCode(32771, "DiagnosticoNack"),
    });

    /**
     * An unknown id falls back to two hex digits, e.g. 165 gives 0xA5.
     */
    public static String serviceName(int sid) {
        String name = (String) ((Map) SERVICE_NAMES).get(sid);
        if (name != null) {
            return name;
        } else {
            Object[] args = {Integer.valueOf(sid)};
            return String.format("0x%02X", Arrays.copyOf(args, args.length));
        }
    }

    /**
     * Big-endian, with each byte masked to 0..255 before shifting; bytes 0x34 0x58 give 13400. The
     * caller must make sure offset + 1 lies inside the array, or indexing throws.
     */
    public static int readUInt16(int offset, byte[] d) {
        return ((d[offset] & 255) << 8) | (d[offset + 1] & 255);
    }

    /**
     * Indices 0 to 3 go through a ByteFormatter built on offset and d and are joined with dots;
     * macAt does the same for six indices with colons and the other formatter mode.
     */
    public static String ipv4At(int offset, byte[] d) {
        return ListUtils.joinToString(RangesKt.until(0, 4), ".", null, null, new ByteFormatter(offset, 1, d), 30);
    }

    public static String macAt(int offset, byte[] d) {
        return ListUtils.joinToString(RangesKt.until(0, 6), ":", null, null, new ByteFormatter(offset, 0, d), 30);
    }

    /**
     * Up to 10 bytes are shown in full; longer input shows the first 10 and the total, e.g. 25
     * bytes end with …(25 B).
     */
    public static String hexPreview(byte[] fragment) {
        if (fragment.length <= 10) {
            return FontSupport.toHex(fragment, " ");
        }
        byte[] head = Arrays.copyOf(fragment, 10);
        Intrinsics.checkNotNullExpressionValue(head, "copyOf(...)");
        String hex = FontSupport.toHex(head, " ");
        return hex + " \u2026(" + fragment.length + " B)";
    }

    public static String describeUdsMessage(int start, byte[] d) {
        Intrinsics.checkNotNullParameter(d, "d");
        // An empty result here is what makes describeFrame fall back to a hex dump.
        if (start >= d.length) {
            return "";
        }
        int sid = d[start] & 255;
        byte[] rest = Channel.copyOfRange(start + 1, d.length, d);
        // 0x7F marks a negative response, with rest[0] the rejected service and rest[1] the
        // reason, e.g. 7F 22 31 gives NEG ReadDataByIdentifier requestOutOfRange. With fewer than
        // two bytes after it, 0x7F falls through and prints as 0x7F plus hex.
        if (sid == 127 && rest.length >= 2) {
            int failedSid = rest[0] & 255;
            int nrc = rest[1] & 255;
            String serviceName = serviceName(failedSid);
            String nrcName = (String) ((Map) NEGATIVE_RESPONSE_CODES).get(nrc);
            if (nrcName == null) {
                Object[] args = {Integer.valueOf(nrc)};
                nrcName = String.format("NRC 0x%02X", Arrays.copyOf(args, args.length));
            }
            return "NEG " + serviceName + " " + nrcName;
        }
        // positive responses carry the request's service id plus 0x40
        if (sid >= 64 && ((Map) SERVICE_NAMES).containsKey(sid - 64)) {
            // For example 0x62 minus 64 is 34, so 62 F1 90 reads OK ReadDataByIdentifier F1 90.
            StringBuilder sb = new StringBuilder("OK ");
            sb.append(serviceName(sid - 64));
            sb.append(rest.length == 0 ? "" : " " + hexPreview(rest));
            return sb.toString();
        }
        // Anything else is treated as a request and named directly, with the remaining bytes as a
        // hex preview.
        StringBuilder builder = new StringBuilder();
        builder.append(serviceName(sid));
        builder.append(rest.length == 0 ? "" : " " + hexPreview(rest));
        return builder.toString();
    }

    public static String describeDoIpMessage(byte[] d) {
        // Shorter than the 8-byte header, so only the length is shown.
        if (d.length < 8) {
            return d.length + " B";
        }
        int payloadType = readUInt16(2, d);
        String typeName = (String) ((Map) DOIP_PAYLOAD_TYPES).get(payloadType);
        if (typeName == null) {
            Object[] args = {Integer.valueOf(payloadType)};
            typeName = String.format("0x%04X", Arrays.copyOf(args, args.length));
        }
        // Only payload type 0x8001 with at least 12 bytes gets detail: the values at bytes 8-9 and
        // 10-11 as 4-digit hex, then the UDS message from byte 12; e.g. bytes 0E 00 10 01 give
        // 0E00→1001.
        return (payloadType != 32769 || d.length < 12)
                ? typeName
                : String.format("%s %04X\u2192%04X  %s", Arrays.copyOf(new Object[]{typeName, Integer.valueOf(readUInt16(8, d)), Integer.valueOf(readUInt16(10, d)), describeUdsMessage(12, d)}, 4));
    }

    public static String describeEthernetFrame(byte[] d) {
        Intrinsics.checkNotNullParameter(d, "d");
        // Fewer than 14 bytes can't hold the two 6-byte MAC fields and the 2-byte type read below,
        // so the frame is only dumped in hex.
        if (d.length < 14) {
            return "quadro curto (" + d.length + " B) " + FontSupport.toHex(d, " ");
        }
        int ethType = readUInt16(12, d);
        // 0x0800 is IPv4; 34 bytes covers the Ethernet header plus a minimum 20-byte IP header,
        // including the protocol byte at 23 and the addresses at 26 and 30.
        if (ethType == 2048) {
            if (d.length < 34) {
                return "IPv4 curto";
            }
            // The header length is the low nibble in 32-bit words, e.g. 0x45 gives 20, which puts
            // the transport header at 34.
            int ihl = (d[14] & 15) * 4;
            int proto = d[23] & 255;
            String src = ipv4At(26, d);
            String dst = ipv4At(30, d);
            int l4 = 14 + ihl;
            // UDP needs its 8-byte header; if either port is 13400 the payload goes to the DoIP
            // decoder, otherwise only its size is shown.
            if (proto == 17 && d.length >= l4 + 8) {
                int sp = readUInt16(l4, d);
                int dp = readUInt16(l4 + 2, d);
                byte[] body = Channel.copyOfRange(Math.min(l4 + 8, d.length), d.length, d);
                boolean isDoIp = sp == 13400 || dp == 13400;
                return "UDP " + src + ":" + sp + "→" + dst + ":" + dp + (isDoIp ? "  DoIP " + describeDoIpMessage(body) : "  " + body.length + " B");
            }
            // TCP needs its 20-byte minimum header; the data offset is the high nibble of byte 12
            // in 32-bit words, e.g. 0x50 gives 20.
            if (proto == 6 && d.length >= l4 + 20) {
                int sp2 = readUInt16(l4, d);
                int dp2 = readUInt16(l4 + 2, d);
                int dataOffset = ((d[l4 + 12] & 240) >> 4) * 4;
                int flags = d[l4 + 13] & 255;
                // The start is clamped to the frame length, so a data offset pointing past the end
                // never starts the copy beyond it.
                byte[] payload = Channel.copyOfRange(Math.min(l4 + dataOffset, d.length), d.length, d);
                StringBuilder sb = new StringBuilder();
                // Flag bits are 2 SYN, 1 FIN, 4 RST and 16 ACK; ACK is listed only when there is
                // no payload, so a data segment shows no flag text unless another flag is set.
                if ((flags & 2) != 0) {
                    sb.append("SYN ");
                }
                if ((flags & 1) != 0) {
                    sb.append("FIN ");
                }
                if ((flags & 4) != 0) {
                    sb.append("RST ");
                }
                if ((flags & 16) != 0 && payload.length == 0) {
                    sb.append("ACK ");
                }
                // Trimming drops the trailing space; with no flags the suffix stays empty.
                String flagText = StringUtils.trim(sb.toString()).toString();
                String flagSuffix = flagText.length() == 0 ? "" : " ".concat(flagText);
                boolean isDoIp2 = sp2 == 13400 || dp2 == 13400;
                return "TCP " + src + ":" + sp2 + "→" + dst + ":" + dp2 + flagSuffix + (payload.length == 0 ? "" : (isDoIp2 ? "  DoIP " + describeDoIpMessage(payload) : "  " + payload.length + " B"));
            }
            // Protocol 1 is ICMP; any other protocol falls back to its number, the addresses and
            // the frame size.
            if (proto == 1) {
                return "ICMP " + src + "→" + dst;
            }
            return "IP proto " + proto + " " + src + "→" + dst + " " + d.length + " B";
        }
        // 0x0806 is ARP; 42 bytes is the Ethernet header plus a 28-byte IPv4 ARP body.
        if (ethType == 2054) {
            if (d.length < 42) {
                return "ARP";
            }
            // Operation 1 at bytes 20-21 prints the address at 38 and the one at 28; any other
            // operation prints the address at 28 with the MAC at 22.
            return readUInt16(20, d) == 1 ? "ARP quem tem " + ipv4At(38, d) + "? diga a " + ipv4At(28, d) : "ARP " + ipv4At(28, d) + " est\u00e1 em " + macAt(22, d);
        }
        // 0x86DD is IPv6, which is only sized, never parsed.
        if (ethType == 34525) {
            return "IPv6 " + d.length + " B";
        }
        // Any other type prints the MAC at 6, then the one at 0, the type in hex and the size.
        String mac = macAt(6, d) + "→" + macAt(0, d);
        Object[] args = {Integer.valueOf(ethType)};
        return String.format(mac + " tipo 0x%04X, " + d.length + " B", Arrays.copyOf(args, args.length));
    }

    public static String describeFrame(byte[] d) {
        String checksumNote;
        Intrinsics.checkNotNullParameter(d, "d");
        if (d.length == 0) {
            return "";
        }
        // If either top bit of the first byte is set, the frame has an address header: a format
        // byte with the data length in its low 6 bits, then byte 1 and byte 2, printed as byte 2 →
        // byte 1.
        if ((d[0] & 192) != 0) {
            // Under 4 bytes there is no room for the header and one more byte, so only hex is
            // shown.
            if (d.length < 4) {
                return FontSupport.toHex(d, " ");
            }
            int ecu = d[1] & 255;
            int master = d[2] & 255;
            int pci = d[0] & 63;
            int hdr = 3;
            // a zero length in the format byte means a separate length byte follows
            if (pci == 0 && d.length > 4) {
                // This happens only with more than 4 bytes; a 4-byte frame with length 0 keeps
                // header 3 and treats byte 3 as the checksum of an empty body.
                pci = d[3] & 255;
                hdr = 4;
            }
            // Clamped to the frame end, so a truncated frame still decodes the data it has.
            byte[] body = Channel.copyOfRange(hdr, Math.min(hdr + pci, d.length), d);
            // Worked example: 81 10 F1 81 03 has length 1, header 3 and body 81;
            // 0x81+0x10+0xF1+0x81 is 0x203, whose low byte 03 matches, so it prints F1→10
            // StartCommunication with no note.
            if (d.length >= hdr + pci + 1) {
                // the byte after the data is the low byte of the sum of all preceding bytes
                byte[] covered = Channel.copyOfRange(0, hdr + pci, d);
                int sum = 0;
                for (byte value : covered) {
                    sum = (value & 255) + sum;
                }
                checksumNote = (sum & 255) != (d[pci + hdr] & 255) ? "  ✗soma" : "";
            } else {
                // The ellipsis marks a frame that ends before its checksum byte.
                checksumNote = "  …";
            }
            Object[] args = {Integer.valueOf(master), Integer.valueOf(ecu), describeUdsMessage(0, body), checksumNote};
            return String.format("%02X\u2192%02X  %s%s", Arrays.copyOf(args, args.length));
        }
        // Without the header bits, byte 0 is skipped and the service id is read from byte 1; a
        // one-byte frame gives an empty description and falls back to hex.
        String description = describeUdsMessage(1, d);
        if (description.length() == 0) {
            description = FontSupport.toHex(d, " ");
        }
        return description;
    }
}
