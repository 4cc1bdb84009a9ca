package app.agent

import java.net.HttpURLConnection
import kotlinx.coroutines.awaitCancellation

// Fecha a conexão quando a corrotina é cancelada
internal class DisconnectOnCancel(private val connection: HttpURLConnection)
{
	suspend operator fun invoke()
	{
		try
		{
			// Suspends until cancelled, so the finally runs only on cancellation.
			awaitCancellation()
		}
		finally
		{
			connection.disconnect()
		}
	}
}
