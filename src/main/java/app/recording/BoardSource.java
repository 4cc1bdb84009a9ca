package app.recording;

/** Where an export goes: a document the user chose (UriSource) or a file to share (NoSource). */
public interface BoardSource {
}
