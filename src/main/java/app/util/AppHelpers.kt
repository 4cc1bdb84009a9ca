/*
 * Gathers stateless static helpers that callers reach through the companion object. An HTTP
 * failure flows from readStatusAndBody into parseApiError, which builds a ToolException;
 * describeApiError then turns it into a Portuguese message for the user. parseEventStream reads a
 * streamed reply into an ApiResponse, merges token counts through mergeUsage and raises
 * ToolExceptions with status 0 for errors inside the stream. Layout constraints pass through
 * createConstraints and are packed into one Long by packConstraints, which sizes its fields with
 * bitsForSize, and the offset and constrain helpers all return through that path. The composable
 * helpers keep their state in the Composer's remembered slots, so their rememberedValue calls must
 * run in a fixed order.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.agent.ApiResponse
import app.agent.ProgressSink
import app.agent.ToolException
import app.agent.Usage
import app.garrito.ScrollSupport
import app.garrito.Storage
import app.canlog.TransferStatus
import app.core.ErrorMessages
import app.device.model.FiltroEntrada
import box.BoxPolicies
import box.Padding
import box.Spacing
import app.core.FontSupport as FileUtils
import composables.ComposableBlock
import contextmenu.MenuGestureHandler
import contextmenu.MenuGestures
import contextmenu.MenuPopup
import contextmenu.MenuPositionProvider
import contextmenu.MenuState
import contextmenu.MenuStatus
import contextmenu.OpenStatus
import coroutines.ScopeCoroutine
import editorcompat.SurroundingTextSupport
import futures.Listener
import futures.ResolvableFuture
import futures.Waiter
import geometry.Bounds
import geometry.Offsets
import gestures.FlingConfig
import gestures.Orientation
import graphics.GraphicsContext
import input.PointerInputs
import jobs.CompletedExceptionally
import jobs.JobStates
import lambdas.StateReader
import lazyitems.BeyondBoundsElement
import lazyitems.LazyLayoutHost
import lazylist.IntervalContent
import lazylist.ListBeyondBounds
import lazylist.ListMeasurePolicy
import lazylist.ListRestart
import lazylist.ListSemantics
import lazylist.ListState
import menu.AreaRestart
import menu.PopupRestart
import node.NodeSetters
import packing.Packing
import platform.Locals
import runtime.Composer
import runtime.DerivedState
import runtime.RememberedValues
import runtime.RuntimeFunctions
import runtime.RuntimeMarker
import runtime.ScopeHolder
import saveable.SaveableHolder
import saveable.SaveableLocals
import saveable.SaveableRegistry
import saveable.SaveableUpdater
import saveable.Savers
import saver.Saver
import scroll.ItemProviderLambda
import scroll.ScrollPosition
import scroll.ScrollPositionFactory
import selection.Anchor
import selection.AnchorLookup
import selection.BoundaryFunction
import selection.BoxRestart
import selection.EmptyLayoutPolicy
import selection.LineLookup
import selection.MenuContent
import selection.Outlines
import selection.PopupRestartEarly
import selection.SelectableInfo
import selection.Selection
import selection.SelectionLayout
import stylus.StylusSupport
import text.LayoutResult
import text.LinkItem
import text.RangeItem
import text.RangeMath
import text.StyledText
import text.TextRanges
import textinput.FieldValue
import ui.Alignments
import ui.EmptyModifier
import ui.HorizontalAlign
import ui.ModifierSupport
import ui.UiModifier
import unit.ConstraintsCodec
import unit.LayoutDirection
import viewtree.ViewTreeLookup
import viewtree.ViewTreeOwner
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty0
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared helpers: API error and stream parsing, constraint packing, editor extras,
 * network frame building and a few composables.
 */
abstract class AppHelpers {

    abstract fun onCreate(waiter: Waiter?, next: Waiter?)

    abstract fun onThreadAttached(waiter: Waiter?, thread: Thread?)

    abstract fun isUsableFilter(future: ResolvableFuture?, listener: Listener?): Boolean

    abstract fun matchesPair(future: ResolvableFuture?, expected: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: ResolvableFuture?, expected: Waiter?, update: Waiter?): Boolean

    companion object {
        /** Reads the whole body as UTF-8 text; a read failure leaves the body empty. */
        @JvmStatic
        fun readStatusAndBody(status: Int, stream: InputStream?): Pair<Int, String> {
            // Starts empty so that a null stream or a failed read still yields a pair, and
            // parseApiError then falls back to its generic message.
            var body = ""
            if (stream != null) {
                try {
                    // readText consumes the stream to its end. The stream is not closed here, so
                    // the caller keeps ownership of it.
                    body = stream.bufferedReader(Charsets.UTF_8).readText()
                } catch (_: IOException) {
                }
            }
            return Pair(status, body)
        }

        /** Turns an API failure into a message for the user. */
        @JvmStatic
        fun describeApiError(cause: ToolException): String {
            // The checks run in a fixed order and the first match wins. The order matters: 529
            // lies inside the 500..599 range and must be tested before it, and the 400 checks come
            // after the status-independent errorType checks.
            if (cause.statusCode == 401) {
                return "A Anthropic não aceitou a chave (401). Confira se ela foi copiada inteira e se não foi apagada no console."
            }
            // Matches 402, or any status whose message mentions a credit balance in any letter
            // case. A 400 that says "credit balance" therefore gets this message and not the
            // generic 400 one.
            if (cause.statusCode == 402 || (cause.message ?: "").contains("credit balance", ignoreCase = true)) {
                return "A conta da Anthropic está sem saldo. Acrescente créditos no console da Anthropic."
            }
            if (cause.statusCode == 403) {
                return "A chave não tem permissão para isso (403). Confira no console da Anthropic se ela pode usar o modelo escolhido."
            }
            if (cause.statusCode == 404) {
                return "A Anthropic não achou o modelo ou o endereço (404). Escolha outro modelo na aba IA."
            }
            // An errorType of "rate_limit_error" gives the 429 text whatever the status is, so a
            // rate-limit error reported inside a stream with status 0 lands here too.
            if (cause.statusCode == 429 || cause.errorType == "rate_limit_error") {
                return "Limite de uso da sua conta na Anthropic atingido (429). Espere um pouco e tente de novo."
            }
            // An errorType of "overloaded_error" also matches at any status, which includes status
            // 0 from parseEventStream.
            if (cause.statusCode == 529 || cause.errorType == "overloaded_error") {
                return "A API da Anthropic está sobrecarregada agora (529). Tente de novo em instantes."
            }
            // Catches the remaining 5xx codes and any "api_error" type. The message interpolates
            // statusCode, so a status-0 api_error shows "(0)".
            if (cause.statusCode in 500..599 || cause.errorType == "api_error") {
                return "A API da Anthropic deu erro (${cause.statusCode}). Tente de novo em instantes."
            }
            // A 413 means the request itself was too large, so the user is told to start a new
            // conversation.
            if (cause.statusCode == 413) {
                return "A conversa ficou grande demais para o modelo. Comece uma conversa nova."
            }
            val m = cause.message ?: ""
            // A 400 counts as "too long" only when the message contains "too long" or "exceed" in
            // any case. Any other 400 falls through to the next check.
            if (cause.statusCode == 400 && (m.contains("too long", ignoreCase = true) || m.contains("exceed", ignoreCase = true))) {
                return "A conversa ficou grande demais para o modelo. Comece uma conversa nova."
            }
            if (cause.statusCode == 400) {
                return "A Anthropic recusou o pedido (400). Tente de novo; se continuar, comece uma conversa nova."
            }
            // Status 0 marks errors raised from the event stream. Their own message is shown only
            // when ErrorMessages.isReadable accepts it, and the next line covers the rest.
            if (cause.statusCode == 0 && ErrorMessages.isReadable(cause.message ?: "")) {
                return cause.message ?: ""
            }
            if (cause.statusCode == 0) return "A API da Anthropic mandou um erro no meio da resposta. Tente de novo."
            // Last resort for any other status, such as 418 or 302.
            return "A API da Anthropic respondeu com erro ${cause.statusCode}. Tente de novo em instantes."
        }

        /**
         * Reads a server-sent event stream until "message_stop", collecting the content blocks,
         * the stop reason and the token usage. Text fragments are passed to [sink] as they arrive.
         */
        @JvmStatic
        @Throws(IOException::class, ToolException::class)
        fun parseEventStream(response: InputStream, sink: ProgressSink): ApiResponse {
            // Each readLine call below returns one line of the server-sent event stream without
            // its line terminator.
            val reader = response.bufferedReader(Charsets.UTF_8)
            // Blocks are keyed by the stream's "index". A TreeMap returns them in ascending index
            // order when the content array is built, whatever order the blocks stopped in.
            val blocks = TreeMap<Int, JSONObject>()
            // Each kind of fragment has its own per-index buffer. The fragments are joined only at
            // "content_block_stop", so partial JSON is never parsed early.
            val textCache = HashMap<Int, StringBuilder>()
            val thinkingCache = HashMap<Int, StringBuilder>()
            val signatureCache = HashMap<Int, StringBuilder>()
            val jsonCache = HashMap<Int, StringBuilder>()
            // stopReason, usage and finished are local variables captured by handleEvent. The read
            // loop below depends on finished to stop.
            var stopReason: String? = null
            var usage = Usage()
            var finished = false
            // Holds the "data:" lines of the current event until a blank line ends it.
            val dataBuffer = StringBuilder()

            fun handleEvent(event: JSONObject) {
                // org.json's optString returns "" for an absent key, so an event without a type
                // matches no branch and is ignored. The elvis return never fires.
                when (event.optString("type") ?: return) {
                    "content_block_start" -> {
                        val idx = event.getInt("index")
                        // The block is copied by serializing and reparsing it, so later put calls
                        // on the stored block leave the event object unchanged.
                        blocks[idx] = JSONObject(event.getJSONObject("content_block").toString())
                    }
                    "content_block_delta" -> {
                        val idx = event.getInt("index")
                        val delta = event.getJSONObject("delta")
                        when (delta.optString("type") ?: return) {
                            "text_delta" -> {
                                val fragment = delta.optString("text")
                                // Text is both buffered for the final block and pushed to the sink
                                // at once, so the UI can show partial text while the stream
                                // continues.
                                textCache.getOrPut(idx) { StringBuilder() }.append(fragment)
                                sink.onText(fragment)
                            }
                            "thinking_delta" ->
                                thinkingCache.getOrPut(idx) { StringBuilder() }.append(delta.optString("thinking"))
                            "signature_delta" ->
                                signatureCache.getOrPut(idx) { StringBuilder() }.append(delta.optString("signature"))
                            "input_json_delta" ->
                                jsonCache.getOrPut(idx) { StringBuilder() }.append(delta.optString("partial_json"))
                        }
                    }
                    "content_block_stop" -> {
                        val idx = event.getInt("index")
                        // A stop for an index that never had a start is ignored, and any fragments
                        // buffered for it are dropped.
                        val block = blocks[idx] ?: return
                        when (block.optString("type") ?: return) {
                            "text" -> {
                                // When no text delta arrived, the text that came with the start
                                // block is kept. For example, a start with "Oi" and no deltas ends
                                // as "Oi".
                                val built = textCache[idx]?.toString() ?: block.optString("text")
                                block.put("text", built)
                            }
                            "thinking" -> {
                                val built = thinkingCache[idx]?.toString() ?: block.optString("thinking")
                                block.put("thinking", built)
                                // A signature is written only when signature deltas arrived;
                                // otherwise the start block's own field stays as it was.
                                signatureCache[idx]?.let { block.put("signature", it.toString()) }
                            }
                            "tool_use" -> {
                                // Absent or blank tool input becomes "{}", so a tool call without
                                // arguments still yields an empty input object.
                                val json = jsonCache[idx]?.toString()?.takeIf { it.isNotBlank() } ?: "{}"
                                try {
                                    block.put("input", JSONObject(json))
                                } catch (e: JSONException) {
                                    // Input that is not valid JSON becomes a ToolException with
                                    // status 0. It escapes the JSONException catch in the read
                                    // loop and ends the parse.
                                    throw ToolException(0, "invalid_tool_input", "A resposta veio com argumentos de ferramenta truncados")
                                }
                            }
                        }
                    }
                    "message_delta" -> {
                        val delta = event.optJSONObject("delta")
                        // isNull is true both for an absent key and for a JSON null, so a null
                        // stop_reason keeps any earlier value.
                        if (delta != null && !delta.isNull("stop_reason")) {
                            stopReason = delta.optString("stop_reason")
                        }
                        // Usage is merged field by field. Output counts from message_delta
                        // overwrite the earlier ones, and input counts from message_start stay.
                        usage = mergeUsage(event.optJSONObject("usage"), usage)
                    }
                    "message_start" -> usage = mergeUsage(event.optJSONObject("message")?.optJSONObject("usage"), usage)
                    "error" -> {
                        // An error event stops parsing with status 0. When the event has no error
                        // object, the Portuguese fallback text becomes the message.
                        val errObj = event.optJSONObject("error")
                        throw ToolException(
                            0,
                            errObj?.optString("type"),
                            errObj?.optString("message") ?: "erro no meio da resposta",
                        )
                    }
                    "message_stop" -> finished = true
                }
            }

            // Ends on end of stream or right after the event that set finished.
            while (true) {
                val line = reader.readLine() ?: break
                if (line.isEmpty()) {
                    // A blank line ends an event. Blank lines between events, when no data has
                    // collected, do nothing.
                    if (dataBuffer.isNotEmpty()) {
                        val payload = dataBuffer.toString()
                        // The buffer is cleared before handling, so a malformed event cannot leak
                        // into the next one.
                        dataBuffer.setLength(0)
                        // Malformed events are skipped.
                        try {
                            // A JSONException from getInt or getJSONObject inside handleEvent is
                            // caught here as well, so an event without "index" is skipped like
                            // malformed JSON.
                            handleEvent(JSONObject(payload))
                        } catch (_: JSONException) {
                        }
                    }
                    // Checked only at event boundaries, so reading stops right after the
                    // message_stop event and any bytes after it are left unread.
                    if (finished) break
                } else if (line.startsWith("data:")) {
                    // The five characters of "data:" are dropped and the rest is trimmed. Several
                    // data lines of one event are joined with no separator, not the newline that
                    // SSE defines.
                    dataBuffer.append(line.substring(5).trim())
                }
            }
            // A stream that ends without message_stop raises an IOException, not a ToolException,
            // so callers can tell a cut connection from an API error.
            if (!finished) throw IOException("A resposta foi interrompida antes do fim")
            val contentArray = JSONArray()
            // Blocks are added in ascending index order, and their accumulated fields were filled
            // in at their stop events.
            blocks.values.forEach { contentArray.put(it) }
            return ApiResponse(contentArray, stopReason, usage)
        }

        /**
         * Straight-line interpolation: lerp(10f, 20f, 0.25f) = 0.75 * 10 + 0.25 * 20 = 12.5.
         * Fractions outside 0..1 extrapolate.
         */
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop

        /**
         * Rounds the scaled difference, so lerpInt(0.5f, 0, 3) = 0 + round(1.5) = 2.
         */
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int =
            start + Math.round((stop - start).toDouble() * fraction).toInt()

        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Both maximums must be at least their minimums and both minimums must be
            // non-negative. FileUtils.throwIllegalArgument receives the message when a check
            // fails.
            if (maxWidth < minWidth) {
                FileUtils.throwIllegalArgument("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
            }
            if (maxHeight < minHeight) {
                FileUtils.throwIllegalArgument("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
            }
            if (!(minWidth >= 0 && minHeight >= 0)) {
                FileUtils.throwIllegalArgument("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
            }
            // The values are packed only after the checks. packConstraints itself rejects sizes
            // too large for the 31 bits it shares between width and height.
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        /** Builds the error for a failed HTTP call from the status and the JSON body. */
        @JvmStatic
        fun parseApiError(httpStatus: Int, response: Pair<Int, String>): ToolException {
            // A body that is not JSON, or that has no "error" object, gives a null error. The
            // status alone then drives the message.
            val error = try {
                JSONObject(response.second).optJSONObject("error")
            } catch (_: JSONException) {
                null
            }
            // When the error object exists but lacks "type", optString yields "" and not null. The
            // type is null only when there is no error object at all.
            return ToolException(
                httpStatus,
                error?.optString("type"),
                error?.optString("message")?.takeIf { !it.isBlank() } ?: "erro $httpStatus da API",
            )
        }

        /**
         * Stores the text around the selection in the editor extras, trimmed to at most 2048
         * characters; password fields get no text.
         */
        @JvmStatic
        fun setSurroundingText(info: EditorInfo, text: CharSequence?) {
            // From API 30 the platform's own surrounding-text support handles everything. The code
            // below fills the compatibility extras for older releases.
            if (Build.VERSION.SDK_INT >= 30) {
                SurroundingTextSupport.setInitialSurroundingText(info, text)
                return
            }
            // Below API 30 the text must not be null; the !! throws a NullPointerException
            // otherwise.
            text!!
            val selStart = info.initialSelStart
            val selEnd = info.initialSelEnd
            // Orders the selection ends, so a backwards selection with start 8 and end 3 is
            // handled as 3..8.
            val start = if (selStart > selEnd) selEnd else selStart
            val end = if (selStart <= selEnd) selEnd else selStart
            val textLength = text.length
            // An unset selection (-1) or one past the end of the text stores no text and a 0..0
            // selection.
            if (start < 0 || end > textLength) {
                putSurroundingTextExtras(info, null, 0, 0)
                return
            }
            // Masking with 0xfff keeps the input class and variation. In the platform InputType
            // encoding, 129, 225 and 18 are the text, web and number password kinds, so those
            // fields get no text.
            when (info.inputType and 0xfff) {
                129, 225, 18 -> {
                    putSurroundingTextExtras(info, null, 0, 0)
                    return
                }
            }
            // Up to 2048 characters the whole text is stored with the real selection offsets.
            if (textLength <= 2048) {
                putSurroundingTextExtras(info, text, start, end)
            } else {
                val selectionLength = end - start
                // A selection of up to 1024 characters is kept inside the window. A longer one is
                // dropped and the window closes around the cursor.
                val biasBefore = if (selectionLength > 1024) 0 else selectionLength
                val afterLength = text.length - end
                val budget = 2048 - biasBefore
                // Up to 80 percent of the budget goes to text before the selection. For example,
                // length 5000 and selection 3000..3010 give bias 10, budget 2038, forwards
                // min(1990, 2038 - 1630) = 408, backwards 1630 and offset 1370.
                var forwardsLength = Math.min(afterLength, budget - Math.min(start, (budget * 0.8).toInt()))
                var backwardsLength = Math.min(start, budget - forwardsLength)
                var backwardsOffset = start - backwardsLength
                // If the window starts on the second half of a surrogate pair, it moves one
                // character right so that no half pair is stored.
                if (Character.isLowSurrogate(text[backwardsOffset])) {
                    backwardsOffset++
                    backwardsLength--
                }
                // Likewise the window is shortened by one when it would end on the first half of a
                // surrogate pair.
                if (Character.isHighSurrogate(text[end + forwardsLength - 1])) {
                    forwardsLength--
                }
                // In the example above the selection lands at 1630..1640 inside the window, and
                // the window ends at 1640 + 408 = 2048.
                val truncatedSelectionLength = backwardsLength + biasBefore
                val truncatedSelectionEnd = truncatedSelectionLength + forwardsLength
                // When the selection was dropped, the text before and after it is joined and the
                // head and end collapse to backwardsLength. Otherwise one contiguous slice that
                // includes the selection is taken.
                val truncated =
                    if (biasBefore != selectionLength) {
                        TextUtils.concat(
                            text.subSequence(backwardsOffset, backwardsOffset + backwardsLength),
                            text.subSequence(end, forwardsLength + end),
                        )
                    } else {
                        text.subSequence(backwardsOffset, truncatedSelectionEnd + backwardsOffset)
                    }
                // The window-relative offsets are stored, not the offsets in the full text.
                putSurroundingTextExtras(info, truncated, backwardsLength, truncatedSelectionLength)
            }
        }

        @JvmStatic
        fun setStylusHandwritingEnabled(info: EditorInfo, enabled: Boolean) {
            // Calls the platform setter on API 35, and on API 34 preview builds whose codename
            // sorts at or after the Vanilla Ice Cream name, compared in upper case.
            if (Build.VERSION.SDK_INT >= 35 || Build.VERSION.SDK_INT >= 34 && "REL" != Build.VERSION.CODENAME &&
                Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "VanillaIceCream".uppercase(Locale.ROOT)
            ) {
                StylusSupport.setStylusHandwritingEnabled(info, enabled)
            }
            // The compatibility extra is written on every release, so readers that check only the
            // extras see the same flag.
            if (info.extras == null) info.extras = Bundle()
            info.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
        }

        /** Walks up from [view] through its parents and returns the first owner found. */
        @JvmStatic
        fun findTreeOwner(view: View): ViewTreeOwner? =
            generateSequence(view, ViewTreeLookup.parentStep).mapNotNull(ViewTreeLookup.ownerStep).firstOrNull() as ViewTreeOwner?

        /** Command frame: header with length flag, code, parameter, data and a one-byte sum. */
        @JvmStatic
        fun buildCommand(code: Int, param: Int, vararg extra: Int): ByteArray {
            // The data count shares its header byte with the 0x80 flag, so it must fit in six
            // bits; 64 or more entries fail the require.
            require(extra.size < 64) { "K-line frames carry at most 63 data bytes" }
            // byteArrayOfInts keeps only the low eight bits, so a code or param above 255 is
            // truncated.
            val command = byteArrayOfInts(0x80 or extra.size, code, param)
            val data = ByteArray(extra.size) { extra[it].toByte() }
            val full = command + data
            // Sums the bytes as unsigned values. For example, buildCommand(0x10, 0x01, 0x05) sums
            // 0x81 + 0x10 + 0x01 + 0x05 = 0x97.
            val checksum = full.fold(0) { acc, byte -> acc + (byte.toInt() and 0xFF) }
            // Only the low byte of the sum is kept and appended as the last byte of the frame.
            return full.copyOf(full.size + 1).apply { set(full.size, (checksum and 0xFF).toByte()) }
        }

        /** Returns the platform's emoji consistency set, or an empty set if unavailable or malformed. */
        @JvmStatic
        fun emojiConsistencySet(): Set<*> = try {
            // Looked up by reflection, so releases without this platform class reach the catch and
            // return an empty set.
            val cls = Class.forName("android.text.EmojiConsistency")
            val method = cls.getMethod("getEmojiConsistencySet")
            val result = method.invoke(null)
            if (result == null) {
                Collections.EMPTY_SET
            } else {
                val set = result as Set<*>
                // Every element must be an IntArray. One element of another type makes the whole
                // result empty.
                if (set.all { it is IntArray }) {
                    set
                } else {
                    Collections.EMPTY_SET
                }
            }
        } catch (_: Throwable) {
            // Any Throwable, including a failed cast or an exception from the method, gives the
            // empty set.
            Collections.EMPTY_SET
        }

        @JvmStatic
        fun describeAction(keyEvent: KeyEvent): Int = when (keyEvent.action) {
            // Key down maps to 2, key up to 1, and any other action, such as ACTION_MULTIPLE, to
            // 0.
            KeyEvent.ACTION_DOWN -> 2
            KeyEvent.ACTION_UP -> 1
            else -> 0
        }

        @JvmStatic
        fun describeKeyEvent(keyEvent: KeyEvent): Long = Packing.keyOf(keyEvent.keyCode)

        @JvmStatic
        fun unsupportedSaveableMessage(value: Any?): String =
            "$value cannot be saved using the current SaveableStateRegistry. " +
                "The default implementation only supports types which can be stored inside the Bundle. " +
                "Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

        /**
         * Accepts only a single set bit among the lowest nine and returns its position, so 0b1000
         * gives 3. Zero, combined bits or higher bits throw.
         */
        @JvmStatic
        fun bitToIndex(bit: Int): Int = when (bit) {
            0b000000001 -> 0
            0b000000010 -> 1
            0b000000100 -> 2
            0b000001000 -> 3
            0b000010000 -> 4
            0b000100000 -> 5
            0b001000000 -> 6
            0b010000000 -> 7
            0b100000000 -> 8
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$bit")
        }

        /**
         * Checks how far an earlier download in [directory] got: the number of complete parts and
         * the size of the part in progress, or null if nothing can be resumed.
         */
        @JvmStatic
        fun resumeDownloadState(directory: File, key: Storage): TransferStatus? {
            // A missing identity file or a read failure gives null, which never equals the
            // expected identity, so nothing is resumed.
            val storedIdentity = try {
                val identityFile = File(directory, "identidade.txt").takeIf { it.isFile }
                identityFile?.readText()
            } catch (_: IOException) {
                null
            }
            val partCount = key.partCount
            // The stored text must match exactly. For length 1000, stamp 5 and 3 parts it must be
            // "1000:5:3", and a trailing newline already prevents a resume.
            val expectedIdentity = "${key.length}:${key.stamp}:$partCount"
            if (storedIdentity != expectedIdentity) return null

            var recovered = 0
            // Counts consecutive finished parts from parte-001.bin. The first part that is absent
            // or whose cache header cannot be read ends the count.
            while (recovered < partCount) {
                val candidate = File(directory, String.format("parte-%03d.bin", recovered + 1))
                if (!candidate.isFile || FileUtils.readCacheHeader(candidate) == null) break
                recovered++
            }

            val partialBytes =
                if (recovered < partCount) {
                    val partFile = File(directory, String.format("parte-%03d.bin", recovered + 1))
                    // The part after the last finished one may have a ".baixando" file in
                    // progress. File.length returns 0 when that file does not exist.
                    File(partFile.parentFile, partFile.name + ".baixando").length()
                } else {
                    0L
                }
            // Nothing finished and no partial bytes means a fresh download, reported as null. When
            // every part is finished, the partial size is 0.
            return if (recovered == 0 && partialBytes == 0L) null else TransferStatus(recovered, partCount, partialBytes)
        }

        /**
         * toByte keeps the low eight bits, so 0x1234 becomes 0x34. That is why callers pass "x shr
         * 8, x" to write a 16-bit value big-endian.
         */
        @JvmStatic
        fun byteArrayOfInts(vararg values: Int): ByteArray = values.map(Int::toByte).toByteArray()

        /** Calls [offsetConstraints]; a set bit in [mask] replaces the matching offset with 0. */
        @JvmStatic
        fun offsetConstraintsDefault(dw: Int, dh: Int, mask: Int, constraints: Long): Long =
            offsetConstraints(
                dw = if (mask and 1 != 0) 0 else dw,
                dh = if (mask and 2 != 0) 0 else dh,
                c = constraints,
            )

        /** Packs the raw bits of two floats into a long, the first in the upper 32 bits. */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long =
            (val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 0xFFFFFFFFL)

        /** Constraints from 0 up to the given maximums; a set bit in [mask] makes that maximum unbounded. */
        @JvmStatic
        fun createBoundedConstraints(
            width: Int,
            height: Int,
            mask: Int,
        ): Long {
            // Both minimums are 0. Mask bit 2 makes the width unbounded and bit 8 makes the height
            // unbounded, so mask 10 frees both.
            return createConstraints(
                0,
                if ((mask and 2) != 0) Int.MAX_VALUE else width,
                0,
                if ((mask and 8) != 0) {
                    Int.MAX_VALUE
                } else {
                    height
                },
            )
        }

        /** Packs an offset with x in the upper 32 bits and y in the lower 32 bits. */
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long =
            (y.toRawBits().toLong() and 0xFFFFFFFFL) or (x.toRawBits().toLong() shl 32)

        /** True if any link annotation overlaps the text. */
        @JvmStatic
        fun hasLinkSpan(text: StyledText): Boolean {
            val length = text.plain.length
            val ranges = text.ranges
            // Text without ranges never has a link.
            if (ranges != null) {
                val size = ranges.size
                for (index in 0 until size) {
                    val range = ranges[index] as RangeItem
                    // Each range is tested against the whole text 0..length with
                    // RangeMath.intersects, and the first LinkItem that intersects ends the
                    // search.
                    if (range.item is LinkItem && RangeMath.intersects(0, length, range.start, range.end)) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun offsetConstraints(
            dw: Int,
            dh: Int,
            c: Long
        ): Long {
            // Shift the constraints by the offset without going below a size of 0.
            val minWidth = (ConstraintsCodec.minWidth(c) + dw).takeIf { it >= 0 } ?: 0
            // An unbounded maximum stays Int.MAX_VALUE, so adding the offset cannot overflow it.
            // For example, minWidth 10 with dw -20 clamps to 0.
            val maxWidth = ConstraintsCodec.maxWidth(c).let {
                if (it != Int.MAX_VALUE) {
                    (it + dw).takeIf { it >= 0 } ?: 0
                } else {
                    Int.MAX_VALUE
                }
            }
            // Heights follow the same rule: with dh -5, a minHeight of 3 becomes 0 and a maxHeight
            // of 40 becomes 35.
            val minHeight = (ConstraintsCodec.minHeight(c) + dh).takeIf { it >= 0 } ?: 0
            val maxHeight = ConstraintsCodec.maxHeight(c).let {
                if (it != Int.MAX_VALUE) {
                    (it + dh).takeIf { it >= 0 } ?: 0
                } else {
                    Int.MAX_VALUE
                }
            }

            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * Given the size of one dimension, returns the largest size the other can have in the 31
         * shared bits. Size 100 needs 13 bits, leaving 18, and 2^18 - 2 = 262142. The other tiers
         * give 65534, 32766 and 8190.
         */
        @JvmStatic
        fun maxSizeFor(size: Int): Int {
            // Sizes of 262143 or more cannot be stored at all, so the last branch throws.
            if (size < 8191) {
                return 262142
            }
            if (size < 32767) {
                return 65534
            }
            if (size < 65535) {
                return 32766
            }
            if (size < 262143) {
                return 8190
            }
            throw IllegalArgumentException("Can't represent a size of $size in Constraints")
        }

        /** Number of bits needed to store a size, or 255 if it is too large. */
        @JvmStatic
        fun bitsForSize(size: Int): Int {
            // The thresholds allow for the stored value being size + 1. With 13 bits a size of up
            // to 8190 fits, since 8191 is 2^13 - 1.
            if (size < 8191) {
                return 13
            }
            if (size < 32767) {
                return 15
            }
            if (size < 65535) {
                return 16
            }
            if (size < 262143) {
                return 18
            }
            // 255 pushes any sum with the other dimension past 31, so packConstraints rejects the
            // pair.
            return 255
        }

        @JvmStatic
        fun roundOffset(value: Long): Long {
            // Rounds each coordinate to the nearest integer and packs x high and y low. The mask
            // stops a negative y from filling the upper half with sign bits.
            val x = Math.round(Offsets.x(value))
            return (Math.round(Offsets.y(value)).toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        /** Packs the four constraint values into one long, sizing the fields by the width bits needed. */
        @JvmStatic
        fun packConstraints(
            val1: Int,
            val2: Int,
            val3: Int,
            val4: Int,
        ): Long {
            // An unbounded maximum is sized by its minimum, since the unbounded value itself is
            // not stored.
            val heightForBits = if (val4 == Int.MAX_VALUE) val3 else val4
            val numHeightBits = bitsForSize(heightForBits)
            val widthForBits = if (val2 == Int.MAX_VALUE) val1 else val2
            val numWidthBits = bitsForSize(widthForBits)
            // Width and height must share 31 bits. Two 16-bit sizes (32 bits) are rejected, while
            // 13 + 18 = 31 fits.
            if (numHeightBits + numWidthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of $widthForBits and height of $heightForBits " +
                        "in Constraints"
                )
            }

            val widthPlusOne = val2 + 1
            // Stores maximum + 1. Int.MAX_VALUE + 1 overflows to a negative number, shr 31 then
            // gives -1, its inverse 0 clears the value, and so 0 marks an unbounded maximum. For
            // 100, 101 shr 31 is 0 and 101 is kept.
            val widthExcl: Int = widthPlusOne and (widthPlusOne shr 31).inv()
            val heightPlusOne = val4 + 1
            val heightExcl: Int = heightPlusOne and (heightPlusOne shr 31).inv()

            // The width's bit count is coded in two bits: 13 → 0, 15 → 1, 16 → 2 and 18 → 3.
            // Counts with no case fall to 0.
            val focusedBits = when (numWidthBits) {
                13 -> 0
                18 -> 3
                15 -> 1
                16 -> 2
                else -> 0
            }
            // Turns that code into an extra shift for the height fields: 0 → 0, 1 → 2, 2 → 3, 3 →
            // 5.
            val shift = ((focusedBits and 2) shr 1) * 3 + ((focusedBits and 1) shl 1)

            // Places the width maximum + 1 at bit 33, the code in the lowest two bits with the
            // width minimum above it, and the height minimum and maximum + 1 shifted by 15 and 46
            // plus the extra shift.
            return (widthExcl.toLong() shl 33) or
                (focusedBits.toLong() or (val1.toLong() shl 2)) or
                (val3.toLong() shl (shift + 15)) or
                (heightExcl.toLong() shl (shift + 46))
        }

        @JvmStatic
        fun mergeUsage(usage: JSONObject?, current: Usage): Usage {
            // A null usage object leaves the counts unchanged.
            if (usage == null) {
                return current
            }
            // Only keys present in the object replace the current counts. For example, current
            // input 120 and output 0 merged with output_tokens 40 gives input 120 and output 40.
            return Usage(
                if (usage.has("input_tokens")) usage.optLong("input_tokens") else current.inputTokens,
                if (usage.has("output_tokens")) usage.optLong("output_tokens") else current.outputTokens,
                if (usage.has("cache_creation_input_tokens")) usage.optLong("cache_creation_input_tokens") else current.cacheCreationInputTokens,
                if (usage.has("cache_read_input_tokens")) usage.optLong("cache_read_input_tokens") else current.cacheReadInputTokens,
            )
        }

        @JvmStatic
        fun putSurroundingTextExtras(info: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
            if (info.extras == null) {
                info.extras = Bundle()
            }
            // The text is copied into a SpannableStringBuilder before it is stored in the extras.
            // A null text stores a null value under the key.
            val copy = if (text != null) SpannableStringBuilder(text) else null
            // The three keys are the EditorInfoCompat extra names that the compatibility reader
            // looks for.
            info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", copy)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        /**
         * Builds an Ethernet frame with an IPv4 header and a TCP or UDP header around [payload].
         * [outgoing] chooses which of the two fixed MAC addresses is the destination.
         */
        @JvmStatic
        fun buildFrame(
            outgoing: Boolean,
            sourceHost: Int,
            destinationHost: Int,
            sourcePort: Int,
            destinationPort: Int,
            payload: ByteArray,
            udp: Boolean,
        ): ByteArray {
            // The two fixed MAC addresses are swapped by direction: outgoing uses the first as the
            // destination, incoming uses the second.
            val first = byteArrayOfInts(0, 26, 55, 16, 32, 48)
            val second = byteArrayOfInts(60, 151, 14, 68, 85, 102)
            val macs = if (outgoing) Pair(first, second) else Pair(second, first)
            val destinationMac = macs.first
            val sourceMac = macs.second
            // The IP total length is the 20-byte IP header plus an 8-byte UDP or 20-byte TCP
            // header plus the payload. For a 10-byte UDP payload it is 38, written as bytes 0 and
            // 38.
            val totalLength = (if (udp) 8 else 20) + 20 + payload.size
            // Both hosts are written as the last octet of 10.0.0.x, so a host above 255 is
            // truncated by byteArrayOfInts. The protocol byte is 17 for UDP and 6 for TCP.
            val ipHeader = byteArrayOfInts(
                69, 0, totalLength shr 8, totalLength, 0, 0, 64, 0, 64, if (udp) 17 else 6, 0, 0,
                10, 0, 0, sourceHost, 10, 0, 0, destinationHost,
            )
            // The UDP length field counts its own 8-byte header, so 10 payload bytes give 18.
            val transportHeader = if (udp) {
                byteArrayOfInts(
                    sourcePort shr 8, sourcePort, destinationPort shr 8, destinationPort,
                    (payload.size + 8) shr 8, payload.size + 8, 0, 0,
                )
            } else {
                byteArrayOfInts(
                    sourcePort shr 8, sourcePort, destinationPort shr 8, destinationPort,
                    0, 0, 0, 1, 0, 0, 0, 1, 80, 24, 32, 0, 0, 0, 0, 0,
                )
            }
            // The frame is the destination MAC, source MAC, type bytes 8 and 0, the IP header, the
            // transport header and the payload. For 10 bytes over UDP that is 14 + 20 + 8 + 10 =
            // 52 bytes.
            return destinationMac + sourceMac + byteArrayOfInts(8, 0) + ipHeader + transportHeader + payload
        }

        /** Cube root by a bit-level estimate refined with two Newton steps. */
        @JvmStatic
        fun fastCbrt(value: Float): Float {
            // Divides the raw bit pattern by 3 and adds a fixed bias, which gives a rough first
            // estimate from the exponent.
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step is a Newton step for y³ = value, y - (y - value / y²) / 3, and each one
            // narrows the error of the estimate.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        fun javaClassOf(container: ClassBasedDeclarationContainer): Class<*> = container.jClass

        /** The Java class of [type], boxed if it is primitive. */
        @JvmStatic
        fun javaObjectTypeOf(type: KClass<*>): Class<*> {
            // The cast requires a ClassReference; any other KClass implementation throws
            // ClassCastException.
            val jClass = (type as ClassReference).jClass
            // Primitive classes are swapped for their wrapper classes, so Int::class yields
            // java.lang.Integer. Non-primitive classes come back as they are.
            if (jClass.isPrimitive) {
                when (jClass.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                }
            }
            return jClass
        }

        @JvmStatic
        fun selectedText(value: FieldValue): StyledText {
            val text = value.text
            val selection = value.selection
            // Uses the smaller and larger selection ends, so a backwards selection yields the same
            // text as a forward one.
            return text.subSequence(TextRanges.min(selection), TextRanges.max(selection))
        }

        @JvmStatic
        fun textAfterSelection(value: FieldValue, maxChars: Int): StyledText {
            val text = value.text
            val selection = value.selection
            // Clamped to the text length. With a text of length 10, selection 4..6 and maxChars 3
            // the result is 6..9.
            return text.subSequence(
                TextRanges.max(selection),
                Math.min(TextRanges.max(selection) + maxChars, value.text.plain.length),
            )
        }

        @JvmStatic
        fun textBeforeSelection(value: FieldValue, maxChars: Int): StyledText {
            val text = value.text
            val selection = value.selection
            // Clamped at 0. With selection 4..6 and maxChars 10 the result is 0..4.
            return text.subSequence(Math.max(0, TextRanges.min(selection) - maxChars), TextRanges.min(selection))
        }

        /**
         * scrollModifierOff and scrollModifierOn differ only in the boolean passed to e_2 together
         * with the state.
         */
        @JvmStatic
        fun scrollModifierOff(modifier: UiModifier, state: ScrollPosition): UiModifier =
            ModifierSupport.composed(modifier, androidx.compose.foundation.e_2(state, false))

        @JvmStatic
        fun scrollModifierOn(modifier: UiModifier, state: ScrollPosition): UiModifier =
            ModifierSupport.composed(modifier, androidx.compose.foundation.e_2(state, true))

        /**
         * Masking drops the sign bit of each 32-bit half before the comparison with the fixed
         * pattern. isUnspecified is its exact complement.
         */
        @JvmStatic
        fun isSpecified(packed: Long): Boolean = (packed and 0x7fffffff7fffffffL) != 9205357640488583168L

        @JvmStatic
        fun isUnspecified(packed: Long): Boolean = (packed and 0x7fffffff7fffffffL) == 9205357640488583168L

        /** Maps the file behind [uri] read-only into memory; null if it cannot be opened or read. */
        @JvmStatic
        fun mapReadOnly(context: Context, uri: Uri): MappedByteBuffer? {
            val resolver = context.contentResolver
            return try {
                // A null descriptor from the resolver gives null. use closes the descriptor and
                // the stream once the mapping exists.
                resolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        // Maps the whole file from offset 0. Under the Java channel docs a mapping
                        // stays valid after its channel is closed.
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (_: IOException) {
                // IOException, including FileNotFoundException from the resolver, gives null.
                // Other exceptions propagate.
                null
            }
        }

        /** Shows the menu popup while [state] is open. */
        @JvmStatic
        fun contextMenuPopup(
            state: MenuState,
            onDismiss: () -> Unit,
            modifier: UiModifier?,
            content: MenuContent,
            composer: Composer,
            changed: Int,
        ) {
            var currentModifier = modifier
            composer.startRestartGroup(645832757)
            // A parameter's bits are filled in only when the caller left them at 0: 4 when the
            // composer sees a change and 2 when it does not.
            val dirty0 = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            // The modifier slot is always set to 0x180, so it is never compared and never blocks
            // skipping.
            var dirty = (if ((changed and 0x30) == 0) dirty0 or (if (composer.changedInstance(onDismiss)) 32 else 16) else dirty0) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // Skipping needs bit 0 clear and the lowest bit of each parameter slot set. The value
            // 2 (unchanged) sets that bit and 4 (changed) does not.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                currentModifier = EmptyModifier
                val status = state.status.value as MenuStatus
                // While the menu is closed, the restart group ends early with its own restart
                // block and nothing is shown. The next composition starts again from the top.
                if (status !is OpenStatus) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = PopupRestartEarly(state, onDismiss, content, changed)
                    }
                    return
                }
                val statusChanged = composer.changed(status)
                // The position provider sits in a remembered slot and is rebuilt only when the
                // open status changes, at its offset rounded to whole pixels.
                var provider = composer.rememberedValue()
                if (statusChanged || provider === RememberedValues.empty) {
                    provider = MenuPositionProvider(roundOffset(status.offset))
                    composer.updateRememberedValue(provider)
                }
                // Only the bits of the parameters that MenuPopup.show takes are passed on.
                MenuPopup.show(provider as MenuPositionProvider, onDismiss, content, composer, dirty and 0x1ff0)
            }
            val finalModifier = currentModifier
            // The restart block stores the arguments, so a recomposition of only this scope calls
            // the function again with the same values.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PopupRestart(state, onDismiss, finalModifier, content, changed)
            }
        }

        /** Lays out [body] and, when enabled, opens the menu on the pointer gesture. */
        @JvmStatic
        fun contextMenuArea(
            state: MenuState,
            onDismiss: () -> Unit,
            content: MenuContent,
            modifier: EmptyModifier,
            enabled: Boolean,
            body: ComposableBlock,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-84584070)
            // The same pattern as in contextMenuPopup, with six parameter slots; the modifier slot
            // is forced to 0xc00.
            var dirty0 = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty0 = dirty0 or (if (composer.changedInstance(onDismiss)) 32 else 16)
            }
            var dirty = (if ((changed and 0x180) == 0) dirty0 or (if (composer.changedInstance(content)) 256 else 128) else dirty0) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(body)) 131072 else 65536)
            }
            val usedModifier: EmptyModifier
            // 0x12493 selects the lowest bit of each slot plus bit 0. 74898 requires every slot to
            // read as unchanged.
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                usedModifier = EmptyModifier
                // The gesture handler is attached only when enabled, so a disabled area still lays
                // out its body but does not open the menu.
                val areaModifier: UiModifier =
                    if (enabled) PointerInputs.pointerInput(usedModifier, MenuGestures.key, MenuGestureHandler(state, null)) else usedModifier
                // A box policy aligned to the top start that lets children overlap, so the popup
                // and the body share one node.
                val policy = BoxPolicies.policyFor(Alignments.topStart, true)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                val materialized = ModifierSupport.materialize(composer, areaModifier)
                val factory = NodeSetters.factory
                // A new node is created while inserting, and the existing node is reused on later
                // compositions.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.applyUpdate(NodeSetters.setMeasurePolicy, composer, policy)
                RuntimeFunctions.applyUpdate(NodeSetters.setLocalMap, composer, locals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The composite key hash is written when the node is new or when the remembered
                // hash differs from the current one.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Outlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeFunctions.applyUpdate(NodeSetters.setModifier, composer, materialized)
                // The body's slot sits at bits 16..18. Shifting right by 15 and masking with 0xe
                // moves it to the first-parameter position the body expects.
                body(composer, (dirty shr 15) and 0xe)
                // Forwards the bits for state and onDismiss unchanged and shifts the content slot
                // left by 3, from 0x180 into the popup's 0xc00 slot.
                contextMenuPopup(state, onDismiss, null, content, composer, (dirty and 0x7e) or ((dirty shl 3) and 0x1c00))
                composer.endGroup(true)
            }
            // When the body was skipped, the restart block gets the incoming modifier; otherwise
            // it gets EmptyModifier.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AreaRestart(state, onDismiss, content, usedModifier, enabled, body, changed)
            }
        }

        /**
         * Parses filters separated by spaces, commas or semicolons, each "id" or "id/mask" in hex.
         * Returns null if any entry is invalid.
         */
        @JvmStatic
        fun parseFilters(text: String): ArrayList<FiltroEntrada>? {
            val tokens = Regex("[\\s,;]+").split(text).filter { it.isNotEmpty() }
            val filters = ArrayList<FiltroEntrada>()
            for (token in tokens) {
                if ('+' in token || '-' in token) return null
                val parts = token.split('/')
                if (parts.size > 2) return null
                val id = parts[0].toLongOrNull(16) ?: return null
                // Ids longer than three digits or above 0x7FF are extended ids.
                val extended = !(parts[0].length <= 3 && id <= 2047L)
                if (id > 536870911L) return null
                var mask = 2047L
                if (parts.size == 2) {
                    mask = parts[1].toLongOrNull(16) ?: return null
                } else if (extended) {
                    mask = 536870911L
                }
                filters.add(FiltroEntrada(id, mask, extended))
            }
            return filters
        }

        @JvmStatic
        fun packInts(first: Int, second: Int): Long = (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)

        /** Vertical lazy list: remembers the item provider, semantics and measure policy, then lays out. */
        @JvmStatic
        fun lazyColumn(
            changed: Int,
            changed1: Int,
            content: Function1<*, *>,
            composer: Composer,
            horizontalAlignment: HorizontalAlign,
            modifier: UiModifier,
            flingBehavior: FlingConfig,
            verticalArrangement: Spacing,
            contentPadding: Padding,
            state: ListState,
            userScrollEnabled: Boolean,
        ) {
            composer.startRestartGroup(620764179)
            // Each of the eleven parameters gets a slot in changed or changed1. The fixed false
            // and true values also get slots and are compared like real arguments.
            var dirty0 = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty0 = dirty0 or (if (composer.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty0 = dirty0 or (if (composer.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty0 = dirty0 or (if (composer.changed(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty0 = dirty0 or (if (composer.changed(true)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty0 = dirty0 or (if (composer.changed(flingBehavior)) 131072 else 65536)
            }
            var dirty = (if ((changed and 0x180000) == 0) dirty0 or (if (composer.changed(userScrollEnabled)) 1048576 else 524288) else dirty0) or 0xc00000
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(horizontalAlignment)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(verticalArrangement)) 536870912 else 268435456)
            }
            val base1 = changed1 or 0x36
            val dirty1 = if ((changed1 and 0x180) == 0) base1 or (if (composer.changedInstance(content)) 256 else 128) else base1
            // The list is skipped only when every slot in both words reads as unchanged and the
            // composer allows skipping.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val stateBits = (dirty shr 3) and 0xe
                val providerFlags = ((dirty1 shr 3) and 0x70) or stateBits
                // rememberUpdated keeps the newest content lambda readable from the remembered
                // provider without rebuilding it.
                val latestContent = RuntimeFunctions.rememberUpdated(content, composer)
                // For a state slot value x, (x xor 6) > 4 holds only for 0 (uncertain) and values
                // with bit 3 set, so the composer is asked. x = 4 already means changed, and 2 or
                // 6 mean no change.
                val providerInvalid = (((providerFlags and 0xe) xor 6) > 4 && composer.changed(state)) || (providerFlags and 6) == 4
                // Each rememberedValue call reads the next remembered slot of this group.
                // Provider, semantics, scope, policy, beyond-bounds and element must keep this
                // order on every composition.
                var providerRef = composer.rememberedValue()
                val empty: RuntimeMarker = RememberedValues.empty
                if (providerInvalid || providerRef === empty) {
                    val intervals = IntervalContent()
                    // Both index states start at Int.MAX_VALUE.
                    intervals.firstIndexState = RuntimeFunctions.intStateOf(Int.MAX_VALUE)
                    intervals.lastIndexState = RuntimeFunctions.intStateOf(Int.MAX_VALUE)
                    val policy = RuntimeMarker.structural
                    // The content is read through a derived state with structural equality, so the
                    // item provider changes only when the built content differs.
                    val reader = StateReader(latestContent, 1)
                    val contentState = DerivedState(reader, policy)
                    val providerLambda = ItemProviderLambda(contentState, state, intervals, 5)
                    val providerState = DerivedState(providerLambda, policy)
                    // The remembered value is the derived state's value property; reading it later
                    // returns the current item provider.
                    providerRef = providerState::value
                    composer.updateRememberedValue(providerRef)
                }
                val itemProvider = providerRef as KProperty0<*>
                // The semantics object depends on state and on the fixed true slot, so it is
                // rebuilt only when one of them reports a change.
                val semanticsFlags = stateBits or ((dirty shr 9) and 0x70)
                val semanticsStateChanged =
                    (((semanticsFlags and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticsFlags and 6) == 4
                val semanticsInvalid =
                    ((((semanticsFlags and 0x70) xor 0x30) > 32 && composer.changed(true)) || (semanticsFlags and 0x30) == 32) or
                        semanticsStateChanged
                var semanticsRef = composer.rememberedValue()
                if (semanticsInvalid || semanticsRef === empty) {
                    semanticsRef = ListSemantics(state)
                    composer.updateRememberedValue(semanticsRef)
                }
                val semantics = semanticsRef as ListSemantics
                var scopeRef = composer.rememberedValue()
                // The coroutine scope is created once per composition of this group and never
                // rebuilt, so measuring and animation jobs outlive argument changes.
                if (scopeRef === empty) {
                    val scope = RuntimeFunctions.coroutineScopeOf(composer)
                    val holder = ScopeHolder(scope)
                    composer.updateRememberedValue(holder)
                    scopeRef = holder
                }
                val coroutineScope = (scopeRef as ScopeHolder).scope
                val graphicsContext = composer.consume(Locals.graphicsContext) as GraphicsContext
                // Sticky headers are off while a scroll capture is in progress, and a change in
                // that flag rebuilds the measure policy.
                val stickyHeadersEnabled = !(composer.consume(Locals.scrollCaptureInProgress) as Boolean)
                val shifted = dirty shr 6
                val shifted1 = dirty1 shl 21
                val reverseBits = dirty and 0x1c00
                // Moves the slots of the parameters the measure policy depends on into one word,
                // one slot per dependency.
                val policyFlags = (dirty and 0xfff0) or (shifted and 0x70000) or (shifted and 0x380000) or
                    (shifted1 and 0x1c00000) or (shifted1 and 0xe000000) or (dirty and 0x70000000)
                val layoutChanged =
                    ((((policyFlags and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyFlags and 0x30) == 32) or
                        ((((policyFlags and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) || (policyFlags and 0x180) == 256) or
                        ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.changed(false)) || (policyFlags and 0xc00) == 2048) or
                        ((((0xe000 and policyFlags) xor 0x6000) > 16384 && composer.changed(true)) || (policyFlags and 0x6000) == 16384)
                val policyInvalid =
                    ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.changed(horizontalAlignment)) || (policyFlags and 0x180000) == 1048576) or
                        layoutChanged or
                        (((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(null)) or
                        (((policyFlags and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(null)) or
                        ((((policyFlags and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(verticalArrangement)) || (policyFlags and 0x30000000) == 536870912) or
                        // The graphics context and the sticky-header flag are always compared
                        // directly, since they come from composition locals and not from
                        // arguments.
                        composer.changed(graphicsContext) or
                        composer.changed(stickyHeadersEnabled)
                var policyRef = composer.rememberedValue()
                if (policyInvalid || policyRef === empty) {
                    val policy = ListMeasurePolicy(
                        state, contentPadding, itemProvider, verticalArrangement,
                        stickyHeadersEnabled, coroutineScope, graphicsContext, horizontalAlignment,
                    )
                    composer.updateRememberedValue(policy)
                    policyRef = policy
                }
                @Suppress("UNCHECKED_CAST")
                val measurePolicy = policyRef as (Any?, Any?) -> Any?
                val orientation = Orientation.Vertical
                // The semantics and state modifiers come first in the chain; the scroll handling
                // is added by the outer call.
                var listModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                    itemProvider,
                    semantics,
                    orientation,
                    userScrollEnabled,
                )
                // The beyond-bounds object depends on state and a constant 0.
                val beyondFlags = stateBits or ((dirty shr 18) and 0x70)
                val beyondStateChanged =
                    (((beyondFlags and 0xe) xor 6) > 4 && composer.changed(state)) || (beyondFlags and 6) == 4
                val beyondInvalid = (((beyondFlags and 0x70) xor 0x30) > 32 && composer.changed(0)) or beyondStateChanged
                var beyondRef = composer.rememberedValue()
                if (beyondInvalid || beyondRef === empty) {
                    beyondRef = ListBeyondBounds(state)
                    composer.updateRememberedValue(beyondRef)
                }
                val beyondBounds = beyondRef as ListBeyondBounds
                val layoutDirection = composer.consume(Locals.layoutDirection) as LayoutDirection
                val elementFlags = 0x200 or reverseBits or (dirty and 0x380000)
                // The two branches use different replace-group keys, so turning user scrolling on
                // or off does not mix up the slot of the beyond-bounds element.
                if (!userScrollEnabled) {
                    composer.startReplaceGroup(-1890658823)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1890632411)
                    val beyondChanged = composer.changed(beyondBounds)
                    val pinned = state.pinnedItems
                    // The element is rebuilt when the beyond-bounds object, the pinned items, the
                    // fixed false slot, the layout direction or the orientation changes.
                    val elementInvalid = beyondChanged or composer.changed(pinned) or
                        ((((elementFlags and 0x1c00) xor 0xc00) > 2048 && composer.changed(false)) || (elementFlags and 0xc00) == 2048) or
                        composer.changed(layoutDirection) or
                        composer.changed(orientation)
                    var elementRef = composer.rememberedValue()
                    if (elementInvalid || elementRef === empty) {
                        elementRef = BeyondBoundsElement(beyondBounds, pinned, layoutDirection, orientation)
                        composer.updateRememberedValue(elementRef)
                    }
                    listModifier = listModifier.then(elementRef as BeyondBoundsElement)
                    composer.endGroup(false)
                }
                // The scrollable wrapper uses the state's interaction source and the fling
                // behaviour. The prefetch state lets the host compose items ahead of need.
                LazyLayoutHost.layout(
                    itemProvider,
                    ScrollSupport.scrollableFor(
                        listModifier.then(state.itemAnimator.modifier),
                        state,
                        orientation,
                        userScrollEnabled,
                        flingBehavior,
                        state.interactionSource,
                        composer,
                    ),
                    state.prefetchState,
                    measurePolicy,
                    composer,
                    0,
                )
            }
            // The restart block stores both changed words, so a recomposition of only this scope
            // resumes with the same parameter bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ListRestart(
                    modifier, state, contentPadding, flingBehavior, userScrollEnabled,
                    horizontalAlignment, verticalArrangement, content, changed, changed1,
                )
            }
        }

        /**
         * Remembers a value that survives recreation through the saveable registry; a new value
         * is created when [inputs] change. Bit 2 of [mask] selects the default saver.
         */
        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            saver: Saver?,
            init: () -> Any?,
            composer: Composer,
            changed: Int,
            mask: Int,
        ): Any? {
            // Mask bit 2 chooses the automatic saver over the one passed in.
            // rememberScrollPosition passes 4, which keeps its own saver.
            val chosenSaver = if ((mask and 2) != 0) Savers.autoSaver else saver
            val keyHash = composer.compoundKeyHash
            // The registry key is the compound key hash in base 36, so a hash of 100 becomes "2s".
            // Two calls at the same position in the tree share a key.
            val key = keyHash.toString(36)
            val activeSaver = chosenSaver as Saver
            val registry = composer.consume(SaveableLocals.registry) as SaveableRegistry?
            var holderRef = composer.rememberedValue()
            val empty = RememberedValues.empty
            var result: Any? = null
            // Only the first composition consults the registry. A stored value goes through the
            // saver's restore, and init runs only when nothing was restored.
            if (holderRef === empty) {
                val stored = registry?.consumeRestored(key)
                @Suppress("UNCHECKED_CAST")
                val restored = if (stored != null) (activeSaver.restore as (Any?) -> Any?).invoke(stored) else null
                val initial = restored ?: init()
                val holder = SaveableHolder(activeSaver, registry, key, initial, inputs)
                composer.updateRememberedValue(holder)
                holderRef = holder
            }
            val holder = holderRef as SaveableHolder
            // Inputs are compared element by element with Arrays.equals. When they differ, the
            // held value is not used on this pass.
            if (Arrays.equals(inputs, holder.inputs)) {
                result = holder.value
            }
            // Changed inputs, or a held value that is null, both call init again, so a null value
            // is never kept across compositions.
            if (result == null) {
                result = init()
            }
            // The updater is rebuilt when any of these change and runs as a side effect after the
            // composition succeeds; SaveableUpdater receives the new value and inputs.
            val anyChanged = composer.changedInstance(holder) or composer.changedInstance(activeSaver) or
                composer.changedInstance(registry) or composer.changed(key) or
                composer.changedInstance(result) or composer.changedInstance(inputs)
            var updaterRef = composer.rememberedValue()
            if (anyChanged || updaterRef === empty) {
                val updater = SaveableUpdater(holder, activeSaver, registry, key, result, inputs)
                composer.updateRememberedValue(updater)
                updaterRef = updater
            }
            @Suppress("UNCHECKED_CAST")
            RuntimeFunctions.sideEffect(updaterRef as () -> Unit, composer)
            return result
        }

        /** Emits a layout node with [modifier] and places [content] in it. */
        @JvmStatic
        fun layoutBox(modifier: UiModifier, content: ComposableBlock, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2105228848)
            // Only the modifier is compared. 0x13 checks bit 0 and the lowest bits of the modifier
            // and content slots, and 18 means both read as unchanged.
            if (((((if (composer.changed(modifier)) 4 else 2) or changed) and 0x13) == 18) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val policy = EmptyLayoutPolicy
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                val materialized = ModifierSupport.materialize(composer, modifier)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.applyUpdate(NodeSetters.setMeasurePolicy, composer, policy)
                RuntimeFunctions.applyUpdate(NodeSetters.setLocalMap, composer, locals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Outlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeFunctions.applyUpdate(NodeSetters.setModifier, composer, materialized)
                // The bits 6 passed to the content mark its first slot with the value 6, which the
                // other helpers also never compare.
                content(composer, 6)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block stores changed, 0, the modifier and the content, and it
                // receives them again on recomposition.
                scope.updateBlock = BoxRestart(changed, 0, modifier, content)
            }
        }

        @JvmStatic
        fun rememberScrollPosition(composer: Composer): ScrollPosition {
            // With an empty inputs array, Arrays.equals always matches, so the restored or first
            // value is kept for the life of the composition.
            val inputs = arrayOf<Any?>()
            val saver = ScrollPosition.saver
            // changed(0) compares a constant, so after the first composition the factory is
            // reused.
            val zeroChanged = composer.changed(0)
            var factory = composer.rememberedValue()
            if (zeroChanged || factory === RememberedValues.empty) {
                factory = ScrollPositionFactory(0, 2)
                composer.updateRememberedValue(factory)
            }
            @Suppress("UNCHECKED_CAST")
            return rememberSaveable(inputs, saver, factory as () -> Any?, composer, 0, 4) as ScrollPosition
        }

        @JvmStatic
        fun selectionFor(layout: SelectionLayout, boundary: BoundaryFunction): Selection {
            // A cross status of 1 means the start handle sits after the end handle. Each anchor
            // then takes the opposite end of its boundary range.
            val crossed = layout.crossStatus() == 1
            val info = layout.currentInfo as SelectableInfo
            return Selection(boundaryAnchor(info, crossed, true, boundary), boundaryAnchor(info, crossed, false, boundary), crossed)
        }

        /** Decides where the moved handle's anchor goes, keeping [previous] when the handle did not move. */
        @JvmStatic
        fun adjustAnchor(layout: SelectionLayout, info: SelectableInfo, previous: Anchor): Anchor {
            val isStart = layout.isStartHandle
            val rawEnd = info.rawEndOffset
            val rawStart = info.rawStartOffset
            val currentOffset = if (isStart) rawStart else rawEnd
            val currentLine = lazy(LineLookup(info, currentOffset))
            val otherOffset = if (isStart) rawEnd else rawStart
            val adjusted = lazy(AnchorLookup(info, currentOffset, otherOffset, layout, currentLine))
            // Previous anchors whose selectable id is not 1 always take the adjusted anchor.
            if (1L != previous.selectableId) {
                return adjusted.value as Anchor
            }
            val previousOffset = info.rawPreviousHandleOffset
            // If the handle did not move since the last update, the previous anchor is returned as
            // it is.
            if (currentOffset == previousOffset) {
                return previous
            }
            val layoutResult = info.textLayout as LayoutResult
            val previousLine = layoutResult.lineForOffset(previousOffset)
            // Moving to another line always takes the adjusted anchor. currentLine is evaluated
            // here for the first time.
            if ((currentLine.value as Number).toInt() != previousLine) {
                return adjusted.value as Anchor
            }
            val anchorOffset = previous.offset
            val wordBoundary = layoutResult.wordBoundary(anchorOffset)
            // The condition holds when there was no previous offset (-1) or when the handle moved
            // in the direction that enlarges the selection. For a start handle that is not
            // crossed, that means moving left.
            if (previousOffset == -1 || currentOffset != previousOffset &&
                (if (isStart xor (rawStart >= rawEnd && rawStart > rawEnd)) currentOffset < previousOffset else currentOffset > previousOffset)
            ) {
                // While enlarging, a previous anchor inside a word, at neither end of the word
                // boundary packed high and low, gives a character anchor at the raw offset. An
                // anchor at a word end snaps through the adjusted anchor.
                if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (0xffffffffL and wordBoundary).toInt()) {
                    return info.anchorForOffset(currentOffset)
                }
                return adjusted.value as Anchor
            }
            // Moving to shrink the selection always follows the raw offset, so the selection can
            // shrink by single characters.
            return info.anchorForOffset(currentOffset)
        }

        @JvmStatic
        fun boundaryAnchor(info: SelectableInfo, crossed: Boolean, isStart: Boolean, boundary: BoundaryFunction): Anchor {
            val range = boundary.boundaryAt(info, if (isStart) info.rawStartOffset else info.rawEndOffset)
            // The boundary range holds its start in the upper 32 bits and its end in the lower. A
            // start anchor that is not crossed takes the start, an end anchor takes the end, and
            // crossing swaps them.
            val offset = if (crossed xor isStart) range shr 32 else 0xffffffffL and range
            return info.anchorForOffset(offset.toInt())
        }

        /** Runs [block] without dispatching and completes [coroutine] with its result unless it suspended. */
        @JvmStatic
        fun startUndispatched(coroutine: ScopeCoroutine, receiver: ScopeCoroutine, block: (Any?, Any?) -> Any?): Any? {
            // An exception thrown by the block becomes a completed-exceptionally result and does
            // not escape directly.
            val result: Any? = try {
                block(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            // A suspended block returns COROUTINE_SUSPENDED and leaves completion to the
            // coroutine's resume.
            if (result !== COROUTINE_SUSPENDED) {
                val state = coroutine.makeCompletingOnce(result)
                // While the coroutine waits for its children, the call also reports suspension.
                if (state !== JobStates.completingWaitingChildren) {
                    if (state is CompletedExceptionally) {
                        // Exceptional completion is rethrown to the caller; otherwise the final
                        // state is unboxed into the plain result.
                        throw state.cause
                    }
                    outcome = JobStates.unbox(state)
                }
            }
            return outcome
        }

        @JvmStatic
        fun pairOf(number: Number, label: String): Pair<Number, String> = Pair(number, label)

        @JvmStatic
        fun anchorAt(anchor: Anchor, info: SelectableInfo, offset: Int): Anchor {
            // The new anchor takes its direction from the text layout at the new offset and keeps
            // the old selectable id.
            val direction = (info.textLayout as LayoutResult).directionAt(offset)
            val selectableId = anchor.selectableId
            return Anchor(direction, offset, selectableId)
        }

        /**
         * The size holds the width in its upper 32 bits and the height in its lower. With width
         * bounds 0..100, a size of 150 x 40 becomes 100 x 40.
         */
        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long =
            Packing.packSize(
                (size shr 32).toInt().coerceIn(ConstraintsCodec.minWidth(constraints), ConstraintsCodec.maxWidth(constraints)),
                (size and 0xffffffffL).toInt().coerceIn(ConstraintsCodec.minHeight(constraints), ConstraintsCodec.maxHeight(constraints)),
            )

        /**
         * Clamps every bound of other into the bounds of constraints. With widths 0..100 and other
         * 50..200 the result is 50..100, and createConstraints checks the result again.
         */
        @JvmStatic
        fun constrain(constraints: Long, other: Long): Long =
            createConstraints(
                ConstraintsCodec.minWidth(other).coerceIn(ConstraintsCodec.minWidth(constraints), ConstraintsCodec.maxWidth(constraints)),
                ConstraintsCodec.maxWidth(other).coerceIn(ConstraintsCodec.minWidth(constraints), ConstraintsCodec.maxWidth(constraints)),
                ConstraintsCodec.minHeight(other).coerceIn(ConstraintsCodec.minHeight(constraints), ConstraintsCodec.maxHeight(constraints)),
                ConstraintsCodec.maxHeight(other).coerceIn(ConstraintsCodec.minHeight(constraints), ConstraintsCodec.maxHeight(constraints)),
            )

        /**
         * coerceIn relies on min ≤ max, which createConstraints ensures for every packed value.
         */
        @JvmStatic
        fun constrainHeight(constraints: Long, height: Int): Int =
            height.coerceIn(ConstraintsCodec.minHeight(constraints), ConstraintsCodec.maxHeight(constraints))

        @JvmStatic
        fun constrainWidth(constraints: Long, width: Int): Int =
            width.coerceIn(ConstraintsCodec.minWidth(constraints), ConstraintsCodec.maxWidth(constraints))

        @JvmStatic
        fun boundsContain(bounds: Bounds, x: Float, y: Float): Boolean {
            val left = bounds.left
            // All four edges count as inside, so a point on the right or bottom edge returns true.
            return x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y
        }

        /** Wraps a diagnostic request or response between the two fixed addresses in a full frame. */
        @JvmStatic
        fun buildUdsFrame(toDevice: Boolean, uds: ByteArray): ByteArray {
            // The two fixed logical addresses swap places by direction, and the source address
            // comes first in the payload.
            val target = if (toDevice) 4097 else 3712
            val source = if (toDevice) 3712 else 4097
            // Each address is written as two big-endian bytes ahead of the request or response.
            val payload = byteArrayOfInts(source shr 8, source, target shr 8, target) + uds
            if (toDevice) {
                // Frames to the device use host 50 to host 1 and port 49152 to 13400 over TCP. The
                // reverse direction swaps hosts and ports, and both use payload type 32769.
                return buildFrame(true, 50, 1, 49152, 13400, withDoipHeader(32769, payload), false)
            }
            return buildFrame(false, 1, 50, 13400, 49152, withDoipHeader(32769, payload), false)
        }

        /** Prepends the 8-byte header: version 2, its inverse, the payload type and the length. */
        @JvmStatic
        fun withDoipHeader(payloadType: Int, payload: ByteArray): ByteArray {
            val length = payload.size
            // Length is written big-endian in four bytes. A 10-byte payload with type 32769 gives
            // 02 FD 80 01 00 00 00 0A.
            val header = intArrayOf(
                2,
                253,
                payloadType shr 8,
                payloadType,
                length shr 24,
                length shr 16,
                length shr 8,
                length,
            )
            // byteArrayOfInts truncates each header value to its low byte, which supplies the byte
            // splits of the type and the length.
            return byteArrayOfInts(*header) + payload
        }
    }
}
