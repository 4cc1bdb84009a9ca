package app.recording;

/** A fonte do título do editor de condição (a linha do quadro tocado, em colunas). */
public final class Fonts {
    public static final C0.o_2 title = C0.s_2.c;
}
