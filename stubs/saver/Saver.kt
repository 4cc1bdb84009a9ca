// Stand-in for Compose's Saver under a made-up name: save and restore functions.
package saver

class Saver(@JvmField val save: (Any?) -> Any?, @JvmField val restore: (Any?) -> Any?)
