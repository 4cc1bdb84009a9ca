package app.agent

import app.canlog.SampleStore

/** Uma gravação repetida num monitor na memória: os quadros de dados, se ela coube inteira e os segundos que ela cobre. */
class StoreDirectory(val store: SampleStore, val dataFrames: Long, val complete: Boolean, val spanSeconds: Double)
