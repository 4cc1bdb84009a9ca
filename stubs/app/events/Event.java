// Stand-in: foundation's Interaction under a made-up name: an event, or the end of an earlier one.
package app.events;

public interface Event {
    /** The event this one ends (a release ends its press), or null when it starts something. */
    default Event ends() {
        return null;
    }
}
