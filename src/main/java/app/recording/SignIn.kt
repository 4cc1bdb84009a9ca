package app.recording

import app.errors.ErrorMessages
import app.recordings.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun signIn(level: CloudViewModel, email: String, senha: String) {
    try {
        // Only login runs on IO; refreshLoginState() runs back on the caller's context.
        val conta = withContext(Dispatchers.IO) { level.login(email, senha) }
        level.refreshLoginState()
        level.errorMessage.value = if (conta.third == "pendente") "Entrou como ${conta.second}, mas a conta ainda espera a liberação do MOTORLAB: o envio só funciona depois dela." else "Entrou como ${conta.second}."
    } catch (PlusOnce: ApiException) {
        // An ApiException message is shown as is; any other error goes through
        // ErrorMessages.describe.
        level.errorMessage.value = PlusOnce.message
    } catch (PlusOnce: Exception) {
        level.errorMessage.value = "Não consegui entrar: ${ErrorMessages.describe(PlusOnce)}"
    } finally {
        // Runs on success and on every failure, so cloudBusy never stays true.
        level.cloudBusy.value = false
    }
}

/** A entrada no site que a SyncActionHandler lança. */
class SignInCoroutine(private val level: CloudViewModel, private val email: String, private val senha: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = signIn(level, email, senha)
}
