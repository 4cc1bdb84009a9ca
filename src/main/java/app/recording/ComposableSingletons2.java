/*
 * Holds shared O.a_2 values, each built once when the class is initialized. Each one takes a
 * content value from ButtonContent, ButtonContent2, PromptContent or MenuAction, the flag false,
 * and its own int key literal. The class is abstract, so it is not instantiated itself, and
 * callers read the same static object every time. Any of these fields can serve as the payload of
 * an AssistantLambda whose kind falls outside 0 to 7.
 */
package app.recording;

public abstract class ComposableSingletons2 {
    /**
     * The mode-change pair. The first wraps the switch-to-monitor content and the second a "not
     * now" content; like every field here, both pass false.
     */
    public static final O.a_2 confirmModeChangeContent = new O.a_2(ButtonContent.switchToMonitor, false, -702986543);
    public static final O.a_2 refuseModeChangeContent = new O.a_2(ButtonContent.notNowSecond, false, -231630193);
    /**
     * Two prompt contents about the board's mode, then a cancel button taken from ButtonContent2.
     */
    public static final O.a_2 lambda03 = new O.a_2(PromptContent.changeBoardModePrompt, false, 1307996010);
    public static final O.a_2 lambda04 = new O.a_2(PromptContent.loggerModeInfo, false, 1543674185);
    public static final O.a_2 lambda05 = new O.a_2(ButtonContent2.cancelButton, false, 1912545992);
    /**
     * Menu entries for leaving demo mode, disconnecting, returning to the logger and stopping a
     * search, each backed by a MenuAction content.
     */
    public static final O.a_2 lambda06 = new O.a_2(MenuAction.exitDemo, false, 1469589714);
    public static final O.a_2 lambda07 = new O.a_2(MenuAction.disconnect, false, -1638225335);
    public static final O.a_2 lambda08 = new O.a_2(MenuAction.returnToLogger, false, 1634225742);
    public static final O.a_2 lambda09 = new O.a_2(MenuAction.stopSearch, false, -1109984886);
    public static final O.a_2 lambda10 = new O.a_2(PromptContent.searchPlatePrompt, false, -1434723543);
    public static final O.a_2 lambda11 = new O.a_2(PromptContent.demoPrompt, false, -471006382);
    public static final O.a_2 lambda12 = new O.a_2(PromptContent.wifiSetupPrompt, false, -2078348470);
    /**
     * The permission pair holds an allow content and a third "not now" variant. It is followed by
     * prompts for nearby networks and location permission.
     */
    public static final O.a_2 permissionRequestLabel = new O.a_2(ButtonContent.allowText, false, -2004474706);
    public static final O.a_2 lambda14 = new O.a_2(ButtonContent.notNowThird, false, 1855986992);
    public static final O.a_2 lambda15 = new O.a_2(PromptContent.nearbyNetworksPrompt, false, 1440847605);
    public static final O.a_2 lambda16 = new O.a_2(PromptContent.locationPermissionPrompt, false, -923888842);
    /**
     * Two OK contents from ButtonContent. stateButtonContent and secondStateButtonContent differ
     * only in what they wrap and in their key.
     */
    public static final O.a_2 stateButtonContent = new O.a_2(ButtonContent.okColored, false, 990945624);
    public static final O.a_2 secondStateButtonContent = new O.a_2(ButtonContent.okThird, false, -15346326);
    /**
     * Connection controls for disconnect, stop search, connect and demo. They come from
     * ButtonContent, not from the MenuAction entries with similar names above.
     */
    public static final O.a_2 lambda19 = new O.a_2(ButtonContent.disconnect, false, -1819117418);
    public static final O.a_2 lambda20 = new O.a_2(ButtonContent.stopSearch, false, -395651137);
    public static final O.a_2 lambda21 = new O.a_2(ButtonContent.connect, false, -376895395);
    public static final O.a_2 lambda22 = new O.a_2(ButtonContent.demo, false, 1200630751);
    /**
     * The board address prompt, then the network name and password prompts.
     */
    public static final O.a_2 lambda23 = new O.a_2(PromptContent.boardAddressPrompt, false, 1167958013);
    public static final O.a_2 wifiNameLabel = new O.a_2(PromptContent.networkNamePrompt, false, 1024605748);
    public static final O.a_2 wifiPasswordLabel = new O.a_2(PromptContent.networkPasswordPrompt, false, 1728859371);
    /**
     * An outlined allow content, separate from the one in permissionRequestLabel, then a
     * back-to-logger-mode content.
     */
    public static final O.a_2 nearbyPermissionLabel = new O.a_2(ButtonContent.allowOutlined, false, -920379893);
    public static final O.a_2 boardActionLabel = new O.a_2(ButtonContent.backToLoggerMode, false, 1886272625);
    public static final O.a_2 lambda28 = new O.a_2(PromptContent.listenOnlyInfo, false, -1752358081);
    public static final O.a_2 lambda29 = new O.a_2(PromptContent.listenOnly, false, 2142393573);
    public static final O.a_2 lambda30 = new O.a_2(PromptContent.normalConfirm, false, -519740900);
    /**
     * Filter scope options (all, list only, all but the list), followed by the hexadecimal
     * identifier prompt and hint and the apply-filter button.
     */
    public static final O.a_2 lambda31 = new O.a_2(PromptContent.allOption, false, 953600999);
    public static final O.a_2 lambda32 = new O.a_2(PromptContent.listOnly, false, -1708533474);
    public static final O.a_2 lambda33 = new O.a_2(PromptContent.allButListOption, false, 1167109791);
    public static final O.a_2 lambda34 = new O.a_2(PromptContent.hexIdentifiers, false, 2021695623);
    public static final O.a_2 lambda35 = new O.a_2(PromptContent.canIdsHint, false, -393745050);
    public static final O.a_2 lambda36 = new O.a_2(ButtonContent.applyFilter, false, 289303177);
    public static final O.a_2 lambda37 = new O.a_2(PromptContent.emptyContent, false, -826507698);
    public static final O.a_2 lambda38 = new O.a_2(PromptContent.idPrompt, false, -1060707521);
    public static final O.a_2 lambda39 = new O.a_2(PromptContent.hzPrompt, false, -86534696);
    public static final O.a_2 lambda40 = new O.a_2(ButtonContent.cancelText, false, -890303883);
    /**
     * Controls for a multi-part recording: record next part, finish, discard, an optional note
     * prompt and a mark button.
     */
    public static final O.a_2 lambda41 = new O.a_2(ButtonContent.recordNextPart, false, -363133175);
    public static final O.a_2 lambda42 = new O.a_2(ButtonContent.finish, false, 1323540167);
    public static final O.a_2 lambda43 = new O.a_2(ButtonContent2.discardButton, false, 73562509);
    public static final O.a_2 lambda44 = new O.a_2(PromptContent.optionalNotePrompt, false, -131555905);
    public static final O.a_2 lambda45 = new O.a_2(ButtonContent2.markButton, false, -1113056087);
    public static final O.a_2 lambda46 = new O.a_2(MenuAction.saveFile, false, -428984286);
    public static final O.a_2 lambda47 = new O.a_2(MenuAction.share, false, -1780904757);
    /**
     * ButtonContent2 actions for closing, CSV and PCAP output, refresh, stop, sending, export,
     * delete and cancelling a dialog.
     */
    public static final O.a_2 lambda48 = new O.a_2(ButtonContent2.closeButton, false, 964324302);
    public static final O.a_2 lambda49 = new O.a_2(ButtonContent2.csvButton, false, 1117556684);
    public static final O.a_2 lambda50 = new O.a_2(ButtonContent2.pcapButton, false, 229519147);
    public static final O.a_2 lambda51 = new O.a_2(ButtonContent2.refreshButton, false, -786867677);
    public static final O.a_2 lambda52 = new O.a_2(ButtonContent2.stopButton, false, -642052146);
    public static final O.a_2 lambda53 = new O.a_2(ButtonContent2.sendSiteButton, false, 1436331397);
    public static final O.a_2 lambda54 = new O.a_2(ButtonContent2.exportButton, false, 1830581372);
    public static final O.a_2 lambda55 = new O.a_2(ButtonContent2.deleteButton, false, -648898435);
    public static final O.a_2 lambda56 = new O.a_2(ButtonContent2.cancelDialogButton, false, 1520289051);
    /**
     * The names here do not follow declaration order. lambda_67 sits between lambda_58 and
     * lambda_59 and is a different field from lambda67 further down. These are menu options for
     * identifier and byte display and for sending a message.
     */
    public static final O.a_2 lambda_57 = new O.a_2(MenuAction.hexId, false, 1493363678);
    public static final O.a_2 lambda_58 = new O.a_2(MenuAction.bytesHex, false, 1644405681);
    public static final O.a_2 lambda_67 = new O.a_2(MenuAction.firstBytes, false, 2010172868);
    public static final O.a_2 lambda_59 = new O.a_2(MenuAction.fromByte, false, 907678797);
    public static final O.a_2 lambda61 = new O.a_2(MenuAction.whenActive, false, -2065867049);
    public static final O.a_2 lambda62 = new O.a_2(MenuAction.sendMessage, false, -1968309568);
    /**
     * Trace controls: pick, edit, limits only, an alternate send-message entry, a dialog edit
     * button and disarm.
     */
    public static final O.a_2 lambda63 = new O.a_2(ButtonContent2.pickTraceButton, false, 331290941);
    public static final O.a_2 lambda64 = new O.a_2(ButtonContent2.editButton, false, -147951194);
    public static final O.a_2 lambda65 = new O.a_2(MenuAction.onlyLimits, false, 1132516224);
    public static final O.a_2 lambda66 = new O.a_2(MenuAction.sendMessageAlt, false, 395974953);
    public static final O.a_2 lambda67 = new O.a_2(ButtonContent2.editDialogButton, false, -1156404759);
    public static final O.a_2 lambda68 = new O.a_2(ButtonContent2.disarmButton, false, -810205887);
}
