package app.refs;

/** A when over a closed set of states met a value outside it. */
public final class NoMatchException extends RuntimeException {
}
