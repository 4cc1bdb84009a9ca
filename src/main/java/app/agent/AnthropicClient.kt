package app.agent

import org.json.JSONObject

/** A API de mensagens da Anthropic, com a chave do usuário. */
class AnthropicClient(val apiKey: String) {

    /** Um pedido em streaming, com novas tentativas; o texto chega aos poucos em [listener]. */
    suspend fun executeStreaming(request: JSONObject, listener: StreamHandler): ApiResponse =
        RetryRequest(this, request, listener)() as ApiResponse

    companion object {
        /** Os status HTTP que valem uma nova tentativa. */
        val retryable = setOf(429, 500, 502, 503, 529)
    }
}
