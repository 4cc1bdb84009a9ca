package app.recordings

/** Os dados de uma gravação que sobem com ela: título, carro, notas, placa, firmware, canais (nome, bitrate) e origem. */
class UploadInfo(
    val nome: String,
    val carro: String,
    val notas: String,
    val placa: String,
    val firmware: String,
    val canais: List<Pair<String, Int>>,
    val origem: String,
)
