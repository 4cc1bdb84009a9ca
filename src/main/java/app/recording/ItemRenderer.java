/*
 * Item content for a list slot, which draws the chat message found at each index of the list held
 * in items through ChatScreens.renderMessage.
 */
package app.recording;

import java.util.List;

public final class ItemRenderer implements F1.g_2 {
  public final G.c0_2 items;

  public ItemRenderer(G.c0_2 items) {
    this.items = items;
  }

  @Override
  public final Object e(Object scope, Object indexObj, Object composerObj, Object changedFlags) {
    s.c_2 itemScope = (s.c_2) scope;
    int index = ((Number) indexObj).intValue();
    G.p_2 composer = (G.p_2) composerObj;
    int changed = ((Number) changedFlags).intValue();
    G1.j_2.e(itemScope, "$this$items");
    // When bits 0x30 of changed are clear, either 32 or 16 is or-ed in, depending on
    // composer.d(index). The skip test below then needs flags & 0x91 to equal exactly 144.
    int flags = (changed & 0x30) == 0 ? changed | (composer.d(index) ? 32 : 16) : changed;
    if ((flags & 0x91) == 144 && composer.B()) {
      composer.P();
    } else {
      app.agent.ChatItem chatItem = (app.agent.ChatItem) ((List) this.items.getValue()).get(index);
      ChatScreens.renderMessage(chatItem, composer, 0);
    }
    return s1.n_2.a;
  }
}
