/*
 * Gives the trigger section's start, stop and button label slots names, each one pointing at a
 * shared label from ComposableSingletons2 rather than building its own.
 */
package app.recording;

/** Os rótulos do gatilho (TriggerSettingsSection): os tipos de início e de parada e os botões. */
public final class TriggerComposables {
    /**
     * Each field only references an existing instance, so editing a label in ComposableSingletons2
     * changes what the trigger section shows.
     */
    public static final O.a_2 startActivityLabel = ComposableSingletons2.lambda61;
    public static final O.a_2 startFilterLabel = ComposableSingletons2.lambda62;
    public static final O.a_2 startFilterButtonLabel = ComposableSingletons2.lambda63;
    public static final O.a_2 startFilterSecondButtonLabel = ComposableSingletons2.lambda64;
    public static final O.a_2 stopNoneLabel = ComposableSingletons2.lambda65;
    public static final O.a_2 stopFilterLabel = ComposableSingletons2.lambda66;
    public static final O.a_2 stopFilterButtonLabel = ComposableSingletons2.lambda67;
    public static final O.a_2 secondActionLabel = ComposableSingletons2.lambda68;
}
