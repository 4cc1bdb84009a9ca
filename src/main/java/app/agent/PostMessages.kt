/*
 * Posts the JSON payload to the messages endpoint as a UTF-8 event-stream request; a 200 response
 * is parsed through the stream handler and its result returned, while any other status is read and
 * thrown as an API error. A watcher launched in the caller's scope disconnects on cancellation.
 */
package app.agent

import app.util.AppHelpers
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PostMessages(
	private val client: AnthropicClient,
	private val payload: JSONObject,
	private val model: StreamHandler
)
{
	suspend operator fun invoke(scope: CoroutineScope): Any
	{
		val connection = URL("https://api.anthropic.com/v1/messages").openConnection() as HttpURLConnection
		// Se o escopo for cancelado, desconecta para destravar a leitura bloqueante
		val watcher = scope.launch {
			DisconnectOnCancel(connection).invoke()
		}
		try
		{
			val activity = this.payload.toString().toByteArray(Charsets.UTF_8)
			connection.requestMethod = "POST"
			connection.connectTimeout = 15000
			connection.readTimeout = 180000
			connection.doOutput = true
			// The byte count, not the character count, is required here, so the payload is encoded
			// first.
			connection.setFixedLengthStreamingMode(activity.size)
			connection.setRequestProperty("x-api-key", client.apiKey)
			connection.setRequestProperty("anthropic-version", "2023-06-01")
			connection.setRequestProperty("content-type", "application/json")
			connection.setRequestProperty("accept", "text/event-stream")
			connection.outputStream.use { out ->
				out.write(activity)
			}

			val statusCode = connection.responseCode

			if (statusCode == 200)
			{
				val errorBody = connection.inputStream
				return AppHelpers.parseEventStream(errorBody, model)
			}
			else
			{
				val status2 = AppHelpers.readStatusAndBody(statusCode, connection.errorStream)
				throw AppHelpers.parseApiError(statusCode, status2)
			}
		}
		finally
		{
			// A still-running watcher would keep the caller's scope from completing.
			watcher.cancel()
			connection.disconnect()
		}
	}
}
