package app.errors

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/** Motivos de falha em português, curtos, para entrar no meio de uma frase. */
object ErrorMessages {
    /** Marcas de um texto em português: acentos e palavras que o inglês não tem. */
    @JvmField val PATTERN = Regex("[ãõçáéíóúâêôà]|\\b(foi|com|sem|para|uma|da|das|dos|pelo|pela)\\b")

    /** Se a mensagem já é um texto em português que dá para mostrar como está. */
    @JvmStatic fun isReadable(message: String): Boolean = PATTERN.containsMatchIn(message)

    @JvmStatic fun describe(e: Throwable): String {
        val m = e.message ?: ""
        return when {
            "ENOSPC" in m -> "o celular está sem espaço"
            "EROFS" in m -> "o armazenamento está somente para leitura"
            "EACCES" in m || "EPERM" in m -> "sem permissão para gravar nesse lugar"
            e is UnknownHostException -> "sem internet ou o endereço não foi achado"
            e is SocketTimeoutException -> "o servidor demorou demais para responder"
            e is ConnectException -> "o servidor recusou a conexão"
            e is SSLException -> "a conexão segura falhou"
            e is SocketException -> "a conexão caiu"
            e is ErrorMarker || isReadable(m) -> m
            e is IOException -> "erro de leitura ou escrita" + if (m.isBlank()) "" else " ($m)"
            else -> e.javaClass.simpleName + if (m.isBlank()) "" else ": $m"
        }
    }
}

/** O mesmo que [ErrorMessages.describe]. */
fun Throwable.messageOf(): String = ErrorMessages.describe(this)

/** Marca as exceções cuja mensagem é escrita para o usuário. */
interface ErrorMarker

/** Uma falha que pode passar numa nova tentativa. */
interface RetryableError {
    fun isRetryable(): Boolean
}
