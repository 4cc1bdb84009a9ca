package app.recording

/** O que a tela raiz entrega ao cartão da conexão e à aba Placa: o Conectar, a permissão de Wi-Fi e o pedido dela. */
class Storage(@JvmField val onConnect: () -> Unit, @JvmField val wifiOk: runtime.StateImpl, @JvmField val permission: B.U_2)
