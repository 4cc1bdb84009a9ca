package app.agent

/** Recebe cada pedaço de texto da resposta assim que ele chega. */
interface StreamHandler {
    fun onText(delta: String)
}

/** O nome com que AppHelpers.parseEventStream recebe o StreamHandler. */
typealias ProgressSink = StreamHandler
