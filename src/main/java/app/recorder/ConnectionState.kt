package app.recorder

/** Estado da ligação com a placa (ou com a demonstração): parada, conectando, [ConnectedState] ou [FailedState]. */
interface ConnectionState

/** Desligada: o estado inicial e o de depois de stop(). */
object IdleStatus : ConnectionState {
    override fun toString() = "Parada"
}

/** Conectando. */
object IdleState : ConnectionState {
    override fun toString() = "Conectando"
}
