package app.agent;

/** Um item da conversa: UserText, TextMessage (o Claude), ToolOutcome ou Warning. */
public interface ChatItem {
}
