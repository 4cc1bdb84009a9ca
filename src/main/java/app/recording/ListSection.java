/*
 * Plain holder for a titled, described list. items is stored as Object, and getItems casts it back
 * to List.
 */
package app.recording;

import java.util.List;

public final class ListSection {
  public final String title;
  public final String description;
  public final Object items;

  public ListSection(String title, String description, List items) {
    this.title = title;
    this.description = description;
    this.items = items;
  }

  public final List getItems() {
    return (List) items;
  }

  public final String getDescription() {
    return description;
  }

  public final String getTitle() {
    return title;
  }
}
