package app.agent

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject

// Repete a requisição até duas vezes para códigos de status reenviáveis, com espera crescente
internal class RetryRequest(
	private val client: AnthropicClient,
	private val payload: JSONObject,
	private val model: StreamHandler
)
{
	suspend operator fun invoke(): Any
	{
		var attempt = 0
		while (true)
		{
			try
			{
				// Each attempt gets a fresh scope, so its watcher is finished before the next try.
				return coroutineScope {
					PostMessages(client, payload, model).invoke(this)
				}
			}
			catch (e: ToolException)
			{
				// At most three attempts in total, waiting 2000 ms and then 4000 ms between them.
				if (!AnthropicClient.retryable.contains(e.code) || attempt >= 2) throw e
				attempt++
				delay(attempt.toLong() * 2000)
			}
		}
	}
}
