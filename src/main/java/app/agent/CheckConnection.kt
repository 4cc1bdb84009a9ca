/*
 * Checks the API key by requesting a one-item model listing, returning null on HTTP 200 and
 * otherwise a readable message built from the status and error body; network I/O failures also
 * come back as a message rather than being thrown.
 */
package app.agent

import app.errors.ErrorMessages
import app.util.AppHelpers
import java.net.HttpURLConnection
import java.net.URL
import java.io.IOException

// Verifica a chave da API; devolve null se estiver tudo certo, senão a mensagem de erro
internal class CheckConnection(private val client: AnthropicClient)
{
	suspend operator fun invoke(): String?
	{
		try
		{
			val connection = URL("https://api.anthropic.com/v1/models?limit=1").openConnection() as HttpURLConnection
			connection.connectTimeout = 15000
			connection.readTimeout = 15000
			connection.setRequestProperty("x-api-key", client.apiKey)
			connection.setRequestProperty("anthropic-version", "2023-06-01")
			try
			{
				if (connection.responseCode == 200) return null
				val status = AppHelpers.readStatusAndBody(connection.responseCode, connection.errorStream)
				return AppHelpers.describeApiError(AppHelpers.parseApiError(status.first, status))
			}
			finally
			{
				// Runs on both return paths so the connection is released either way.
				connection.disconnect()
			}
		}
		catch (e: IOException)
		{
			return "Sem conexão com a API da Anthropic (" + ErrorMessages.describe(e) + ")"
		}
	}
}
