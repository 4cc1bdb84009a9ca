// Stand-in: foundation's ObservableScopeInvalidator under a made-up name.
package lazylayout;

public final class Observer {
}
