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
    /** The card download identity (AppHelpers.resumeDownloadState) is length:stamp:parts. */
    val length: Long get() = sizeBytes
    val stamp: Long get() = startedUnix
}
