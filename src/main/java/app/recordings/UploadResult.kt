package app.recordings

/** O que um envio deixou no site: o número da gravação, se ela já estava lá, os bytes e a análise. */
class UploadResult(
    val recordingId: String,
    val alreadyOnSite: Boolean,
    val uploadedBytes: Long,
    val analysed: Boolean,
    val analysisError: String?,
)
