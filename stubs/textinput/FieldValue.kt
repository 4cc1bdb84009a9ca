// Stand-in for Compose's TextFieldValue under a made-up name: the text and the packed selection range.
package textinput

class FieldValue(@JvmField val text: text.StyledText, @JvmField val selection: Long)
