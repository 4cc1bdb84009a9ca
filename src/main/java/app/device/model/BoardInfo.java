/*
 * Holds the values decoded from the board's HELLO reply. hasCard works out from the channel list
 * whether the board has any channel that is not type zero.
 */
package app.device.model;

import java.util.List;

/** The board's HELLO reply (129). */
public final class BoardInfo {
    public final int protocolMajor;
    public final int protocolMinor;
    public final int revision;
    public final int maxPayload;
    public final int timestampSource;
    public final int timestampAccuracy;
    public final byte[] id;
    public final String name;
    public final String firmware;
    public final List<CanalInfo> channels;
    public final List<Long> bitratesCan;

    public BoardInfo(int protocolMajor, int protocolMinor, int revision, int maxPayload, int timestampSource, int timestampAccuracy, byte[] id, String name, String firmware, List<CanalInfo> channels, List<Long> bitratesCan) {
        this.protocolMajor = protocolMajor;
        this.protocolMinor = protocolMinor;
        this.revision = revision;
        this.maxPayload = maxPayload;
        this.timestampSource = timestampSource;
        this.timestampAccuracy = timestampAccuracy;
        // id keeps the caller's array by reference, so if the caller changes that array later,
        // this object sees the change.
        this.id = id;
        this.name = name;
        this.firmware = firmware;
        this.channels = channels;
        this.bitratesCan = bitratesCan;
    }

    /** The card board (V11) is the one with K-line and Ethernet channels besides CAN. */
    public boolean hasCard() {
        // Returns at the first channel that is not type zero; an empty list gives false, and a
        // null list throws when the loop starts.
        for (CanalInfo c : channels) if (!c.isTipoZero()) return true;
        return false;
    }
}
