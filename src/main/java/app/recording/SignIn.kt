package app.recording

import app.errors.ErrorMessages
import app.recordings.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun signIn(level: CloudViewModel, email: String, senha: String) {
    try {
        // Only login runs on IO; session() runs back on the caller's context.
        val conta = withContext(Dispatchers.IO) { level.login(email, senha) }
        level.session()
        level.errorMessage.value = if (conta.status == "pendente") "Entrou como ${conta.name}, mas a conta ainda espera a liberação do MOTORLAB: o envio só funciona depois dela." else "Entrou como ${conta.name}."
    } catch (PlusOnce: ApiException) {
        // An ApiException message is shown as is; any other error goes through
        // ErrorMessages.describe.
        level.errorMessage.value = PlusOnce.message
    } catch (PlusOnce: Exception) {
        level.errorMessage.value = "Não consegui entrar: ${ErrorMessages.describe(PlusOnce)}"
    } finally {
        // Runs on success and on every failure, so sendingFlag never stays true.
        level.sendingFlag.value = false
    }
}
