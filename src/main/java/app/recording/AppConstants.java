package app.recording;

import java.util.List;

/** As abas da tela, os tipos de condição do gatilho (nenhuma, atividade, mensagem) e a fonte das listas. */
public final class AppConstants {
    public static final List<String> tabLabels = List.of("Placa", "Canais", "Tabela", "Traço", "Gravar", "IA");
    public static final List<String> conditionKinds = List.of("Só pelos limites", "Houver atividade", "Passar uma mensagem");
    public static final C0.o_2 monospaceFont = C0.s_2.c;
}
