// Stand-in for foundation's HandleState under a made-up name.
package app.selection

enum class HandleMode { None, Selection, Cursor }
