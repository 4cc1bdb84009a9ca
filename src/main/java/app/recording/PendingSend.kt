package app.recording

import java.io.File

/** Gravação escolhida para o próximo envio (a do cartão, baixada); [onSent] roda depois que ela sobe. */
class PendingSend(val files: List<File>, val title: String, val onSent: () -> Any?)
