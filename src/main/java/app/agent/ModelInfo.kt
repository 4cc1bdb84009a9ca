package app.agent

/** Os modelos que a aba IA oferece, com o preço em US$ por milhão de tokens de entrada e de saída. */
enum class ModelInfo(
    @JvmField val id: String,
    @JvmField val label: String,
    private val inputPrice: Double,
    private val outputPrice: Double
) {
    OPUS("claude-opus-4-5", "Opus 4.5", 5.0, 25.0),
    SONNET("claude-sonnet-4-5", "Sonnet 4.5", 3.0, 15.0),
    HAIKU("claude-haiku-4-5", "Haiku 4.5", 1.0, 5.0);

    @JvmField val displayName: String = label

    /** Custo estimado: escrever no cache custa 1,25 vez a entrada e ler dele, 0,1 vez. */
    fun cost(usage: Usage): Double =
        (usage.input * inputPrice + usage.cacheWrites * inputPrice * 1.25 +
            usage.cacheReads * inputPrice * 0.1 + usage.output * outputPrice) / 1_000_000

    companion object {
        @JvmField val ENTRIES = z1.a_2(entries.toTypedArray())

        /** Pelo nome do enum, que é o que fica em ia_modelo; nulo ou desconhecido dá OPUS. */
        @JvmStatic fun fromId(name: String?): ModelInfo = entries.firstOrNull { it.name == name } ?: OPUS
    }
}
