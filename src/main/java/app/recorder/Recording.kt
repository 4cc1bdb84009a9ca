package app.recorder

/** Uma gravação no cartão da placa: /api/cartao. channels são pares (tipo, nome). */
data class Recording(
    @JvmField val name: String,
    @JvmField val startedUnix: Long,
    @JvmField val sizeBytes: Long,
    @JvmField val partCount: Int,
    @JvmField val inProgress: Boolean,
    @JvmField val channels: List<Pair<Int, String>>,
) {
    val id: String get() = name
}
