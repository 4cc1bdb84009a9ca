// Stand-in: Compose's TextFieldValue under a made-up name: the text and the packed selection.
package textinput;

public final class UserTextMessage {
    public final x0.f_2 text;
    public final long selection;

    public UserTextMessage(x0.f_2 text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
