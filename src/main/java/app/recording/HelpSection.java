/*
 * Holds one help section: its index, its title and summary strings (both checked in the
 * constructor), and its list of items.
 */
package app.recording;

import java.util.ArrayList;

public final class HelpSection {
  public final int index;
  public final String titulo;
  public final String resumo;
  public final ArrayList items;

  public HelpSection(int index, String titulo, String resumo, ArrayList items) {
    G1.j_2.e(titulo, "titulo");
    G1.j_2.e(resumo, "resumo");
    this.index = index;
    this.titulo = titulo;
    this.resumo = resumo;
    this.items = items;
  }
}
