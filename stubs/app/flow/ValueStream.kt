// Stand-in: kotlinx.coroutines.flow.Flow and FlowCollector under made-up names (the same types).
package app.flow

typealias ValueStream = kotlinx.coroutines.flow.Flow<Any?>
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
