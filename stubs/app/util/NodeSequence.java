// Stand-in: Compose's NodeChain under a made-up name: its head and tail nodes.
package app.util;

public class NodeSequence {
    public app.tree.WaitingStatus head, tail;
}
