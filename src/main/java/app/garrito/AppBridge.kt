/*
 * Wraps one object per instance: each constructor sets a kind tag and most also store a target,
 * and the methods cast target to the type they need, so a method only works on an instance built
 * by the matching constructor. The groups are a little-endian byte writer over a
 * ByteArrayOutputStream, a key-to-scope multimap over a LongArrayHolder, and a pointer tracker
 * that turns samples into change records against the last down state per id. There are also
 * animation and profile-installer callbacks that delegate to their target, and keyboard and
 * selection helpers over views. The companion HTTP client builds the request, attaches and
 * refreshes the session cookie kept in a SessionStore, reads the response into an HttpResponse and
 * turns failures into ApiException with a readable message.
 */
package app.garrito

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.I_2
import androidx.lifecycle.O_2
import androidx.lifecycle.ViewModel
import app.activity.OwnerActivity
import app.animation.FiniteVectorSpec
import app.animation.FloatSpec
import app.animation.ProgressStatus
import app.animation.ScrollBoundsHolder
import app.animation.SegmentHolder
import app.animation.SpecList
import app.collection.ArrayMarkers
import app.collection.LongArrayHolder
import app.collection.LongKeyedArray
import app.collection.ScatterDefaults
import app.collection.ScopeSet
import app.core.FontSupport
import app.device.model.DeviceException
import app.emoji.AnimationHolder
import app.emoji.FontMetadataLoader
import app.emoji.InitTask
import app.emoji.ProgressStatusHolder
import app.emoji.ResultTask
import app.emoji.ThreadFactoryHolder
import app.extras.Extras
import app.extras.ExtrasHolder
import app.extras.MutableExtras
import app.flow.ValueCollector
import app.flow.ValueStream
import app.flow.internal.SafeValueCollector
import app.geometry.OffsetUtil
import app.graphics.Transform
import app.input.InputTask
import app.layout.PositionMapper
import app.permit.ImmediatePermit
import app.permit.PermitWaiter
import app.pointer.PointerChangeRecord
import app.pointer.PointerEvent
import app.pointer.PointerSample
import app.pointer.PointerSnapshot
import app.pool.PoolHolder
import app.profile.InstallDiagnostics
import app.progress.ProgressDefaults
import app.progress.ProgressHolderList
import app.range.RangeUtil
import app.recording.SessionStore
import app.recordings.ApiException
import app.runtime.ScopeHolder
import app.runtime.SentinelPolicies
import app.runtime.SentinelValue
import app.runtime.UploadQueue
import app.search.BinarySearch
import app.selection.HandleMode
import app.state.LayoutPosition
import app.state.StoreHolder
import app.sync.HttpResponse
import app.text.trimmedBaseUrl
import app.units.ProgressHolder
import app.units.TextUnitTypes
import app.units.TextUnits
import app.vault.SecureVault
import app.view.ViewHolderCompat
import androidx.profileinstaller.ProfileInstallReceiver
import com.blamethetuner.garrito.BttApplication
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock
import kotlin.coroutines.coroutineContext
import org.json.JSONArray
import org.json.JSONObject

class AppBridge : ValueStream, FontMetadataLoader, InstallDiagnostics, FiniteVectorSpec, SpecList {
	/**
	 * Set by every constructor; get() reads it to choose a cast, while the other methods assume it
	 * and fail with ClassCastException on the wrong kind.
	 */
	@JvmField
	val kind: Int
	/**
	 * The single wrapped object; its runtime type depends on which constructor ran.
	 */
	@JvmField
	var target: Any? = null

	/**
	 * Also used by the kind 13 constructor below SDK 30 as AppBridge(12, view), so keyboard
	 * helpers can treat target as a View.
	 */
	constructor(kind: Int, target: Any?) { this.kind = kind; this.target = target }

	constructor(kind: Int, flag: Boolean) { this.kind = kind }

	// kind 16
	constructor(application: BttApplication, factory: O_2) {
		this.kind = 16
		val creationExtras: Extras
		// Creation extras are filled only when the application implements
		// HasDefaultViewModelProviderFactory; it is then used as an OwnerActivity, registered
		// under two keys, plus its application and intent extras when present.
		if ((application as Any) is HasDefaultViewModelProviderFactory) {
			val activity: Activity = (application as Any) as OwnerActivity
			creationExtras = MutableExtras(ExtrasHolder.EMPTY)
			val map = creationExtras.map
			if (activity.application != null) map.put(O_2.i, activity.application)

			map.put(I_2.a, activity)
			map.put(I_2.b, activity)
			val extras = activity.intent?.extras
			if (extras != null) map.put(I_2.c, extras)
		} else {
			creationExtras = ExtrasHolder.EMPTY
		}
		target = StoreHolder(application.store, factory, creationExtras)
	}

	// kind 25
	constructor(damping: Float, stiffness: Float, threshold: ProgressStatus?) {
		this.kind = 25
		// With a threshold the holder wraps a ScopeHolder; without one it wraps a kind 23 bridge
		// whose target is a ScrollBoundsHolder with threshold 0.01f.
		val o: Any? = if (threshold != null) ScopeHolder(damping, stiffness, threshold) else AppBridge(damping, stiffness)
		target = AnimationHolder(o)
	}

	// kind 21
	constructor(b: ProgressHolder) { this.kind = 21; target = ProgressHolderList(ProgressDefaults.DEFAULT, b) }

	// kind 22
	constructor(ints: IntArray, floats: FloatArray, floats2: Array<FloatArray>) {
		this.kind = 22
		// floats holds the boundaries between consecutive arcs, so floats of size 3 gives 2 arcs;
		// ints needs arcCount entries and floats2 needs arcCount + 1 rows.
		val arcCount = floats.size - 1
		val arcs = arrayOfNulls<Array<SegmentHolder?>>(arcCount)
		var lastArcMode = 1
		var mode = 1
		for (index in 0 until arcCount) {
			// Codes map 0 to 3, 1 to 1, 2 to 2, 4 to 4 and 5 to 5; any other code keeps the mode
			// from the previous arc.
			when (ints[index]) {
				0 -> mode = 3
				1 -> { lastArcMode = 1; mode = lastArcMode }
				2 -> { lastArcMode = 2; mode = lastArcMode }
				// alternates between the two arc directions
				3 -> { lastArcMode = if (lastArcMode == 1) 2 else 1; mode = lastArcMode }
				4 -> mode = 4
				5 -> mode = 5
			}
			// Points are read as x,y pairs, rounding up, so a row of 4 floats yields 2 segments.
			val pointCount = (floats2[index].size / 2) + (floats2[index].size % 2)
			val row = arrayOfNulls<SegmentHolder>(pointCount)
			for (j in 0 until pointCount) {
				val offset = j * 2
				// Each segment pairs point j of this row with point j of the next row, so the next
				// row must be at least as long.
				row[j] = SegmentHolder(
					mode, floats[index], floats[index + 1],
					floats2[index][offset], floats2[index][offset + 1],
					floats2[index + 1][offset], floats2[index + 1][offset + 1]
				)
			}
			arcs[index] = row
		}
		target = arcs
	}

	// kind 26
	constructor(application: Application) {
		this.kind = 26
		// maskedKey reads the key stored under these fixed names.
		target = SecureVault(application, "cofre", "garrito_chave_anthropic")
	}

	// kind 13
	constructor(view: View) {
		this.kind = 13
		// On SDK 30 and above the view goes into a ViewHolderCompat tagged 12; older systems get a
		// kind 12 bridge around the view.
		target = if (Build.VERSION.SDK_INT >= 30) {
			ViewHolderCompat(12, view).also { (it as ViewHolderCompat).view = view }
		} else {
			AppBridge(12, view)
		}
	}

	// kind 5, kind 6, kind 11, kind 20, kind 29
	constructor(i: Int) {
		this.kind = i
		when (i) {
			5 -> this.target = android.util.SparseArray<Any>(10)
			6 -> {
				@Suppress("UNUSED_VARIABLE")
				val emptyGroup = ScatterDefaults.EMPTY_GROUP
				// The open-addressed map that add, remove and removeValue work on.
				this.target = LongArrayHolder()
			}
			11 -> {
				this.target = java.util.concurrent.CopyOnWriteArrayList<Any>()
				HashMap<Any, Any>()
			}
			// Keeps the last down snapshot per pointer id for produceEvent.
			20 -> this.target = LongKeyedArray(10)
			// Buffer behind writeByte, writeShort, writeInt, writeText and toByteArray.
			29 -> this.target = ByteArrayOutputStream()
			else -> this.target = if (Build.VERSION.SDK_INT >= 28) PoolHolder(3) else PoolHolder(4)
		}
	}

	// kind 23
	constructor(damping: Float, stiffness: Float) { this.kind = 23; target = ScrollBoundsHolder(damping, stiffness, 0.01f) }

	// kind 8
	constructor(block: suspend (ValueCollector) -> Unit) { this.kind = 8; target = block }

	// kind 14 - Application
	constructor(context: Context) { this.kind = 14; target = context.applicationContext }

	/**
	 * A key maps either to one scope or to a ScopeSet. Returns true only when the scope was
	 * present, and drops the key once nothing is left, so after add(k,a), add(k,b), remove(k,a)
	 * the key still maps to a set holding b.
	 */
	fun remove(key: Any?, scope: Any?): Boolean {
		val map = target as LongArrayHolder
		val current = map.get(key) ?: return false
		if (current is ScopeSet) {
			val removed = current.remove(scope)
			if (removed && current.isEmpty()) {
				map.remove(key)
			}
			return removed
		}
		// A single stored scope is removed only on an equals match.
		if (current == scope) {
			map.remove(key)
			return true
		}
		return false
	}

	/**
	 * Removes scope from every entry in one pass over the table, walking the control words group
	 * by group and visiting only full slots.
	 */
	fun removeValue(scope: Any?) {
		val map = target as LongArrayHolder
		val metadata = map.metadata
		// Groups 0 through lastIndex are scanned; with fewer than two metadata words nothing is.
		val lastIndex = metadata.size - 2
		if (lastIndex >= 0) {
			var group = 0
			while (true) {
				var slot = metadata[group]
				// skip groups whose eight control bytes are all empty or deleted
				if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
					// For a group before lastIndex, (group - lastIndex).inv() is non-negative and
					// count is 8; on lastIndex it is -1, the shift gives 1 and count is 7, which
					// also ends the walk at the check below.
					val count = 8 - ((group - lastIndex).inv() ushr 31)
					for (j in 0 until count) {
						// A low byte under 128 marks a full slot; shifting by 8 brings the next
						// slot's control byte down.
						if ((slot and 0xffL) < 128L) {
							val index = (group shl 3) + j
							@Suppress("UNUSED_VARIABLE")
							val key = map.keys[index]
							val value = map.values[index]
							val shouldRemove: Boolean
							// A ScopeSet entry is dropped only once it becomes empty, while a
							// single scope must be the identical object.
							if (value is ScopeSet) {
								value.remove(scope)
								shouldRemove = value.isEmpty()
							} else {
								shouldRemove = value === scope
							}
							if (shouldRemove) {
								map.removeValueAt(index)
							}
						}
						slot = slot shr 8
					}
					if (count != 8) {
						return
					}
				}
				if (group == lastIndex) {
					return
				}
				group++
			}
		}
	}

	/**
	 * Translating to the pivot, scaling, then translating back scales about the pivot instead of
	 * the origin; swapping the order moves the content.
	 */
	fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
		val transform: Transform = (target as StoreHolder).transform()
		transform.translate(OffsetUtil.xOf(pivot), OffsetUtil.yOf(pivot))
		transform.scale(scaleX, scaleY)
		transform.translate(-OffsetUtil.xOf(pivot), -OffsetUtil.yOf(pivot))
	}

	/**
	 * Finds a view to show the keyboard for and posts an InputTask to it.
	 */
	fun showKeyboard() {
		val view = target as View?
		if (view != null) {
			var focused: View?
			if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
				focused = view.rootView.findFocus()
			} else {
				view.requestFocus()
				focused = view
			}
			if (focused == null) {
				focused = view.rootView.findViewById<View>(android.R.id.content)
			}
			// The task is posted only while the chosen view's window has focus.
			if (focused != null && focused.hasWindowFocus()) {
				focused.post(InputTask(3, focused))
			}
		}
	}

	/**
	 * Length-prefixed: one length byte, then the UTF-8 bytes; "olá" encodes to 4 bytes and is
	 * written as 4 followed by those bytes.
	 */
	fun writeText(text: String) {
		val bytes = text.toByteArray(Charsets.UTF_8)
		// 255 is the largest length the single prefix byte holds.
		if (bytes.size > 255) {
			throw DeviceException("texto maior que 255 bytes")
		}
		writeByte(bytes.size)
		(target as ByteArrayOutputStream).write(bytes)
	}

	fun translate(dx: Float, dy: Float) {
		(target as StoreHolder).transform().translate(dx, dy)
	}

	// little-endian
	fun writeShort(value: Int) {
		// Low byte first: 0x1234 is written as 0x34 then 0x12.
		writeByte(value)
		writeByte(value shr 8)
	}

	// little-endian, four bytes
	fun writeInt(value: Long) {
		// 0x01020304 is written as 04 03 02 01; bits above the lowest 32 are dropped.
		for (i in 0 until 4) {
			writeByte((value shr i * 8).toInt())
		}
	}

	/**
	 * Keeps only the low 8 bits, so -1 is written as 0xFF.
	 */
	fun writeByte(value: Int) {
		(target as ByteArrayOutputStream).write(value and 0xff)
	}

	fun updateHandleState(coordinates: LayoutPosition, position: Long, isStart: Boolean, rule: SelectionRule) {
		// Applies the handle move through SelectionManager.update, then shows a cursor when the
		// resulting range is collapsed and a selection otherwise.
		val mode = if (RangeUtil.isCollapsed(SelectionManager.update(target as SelectionManager, coordinates, position, isStart, false, rule, false))) HandleMode.Cursor else HandleMode.Selection
		(target as SelectionManager).setMode(mode)
	}

	override fun isInfinite(): Boolean {
		return false
	}

	/**
	 * This method and the other animation callbacks below forward to the AnimationHolder built by
	 * the kind 25 constructor.
	 */
	override fun durationNanos(initialValue: ProgressStatus, targetValue: ProgressStatus, initialVelocity: ProgressStatus): Long {
		return (target as AnimationHolder).durationNanos(initialValue, targetValue, initialVelocity)
	}

	/**
	 * With no core threads, at most one worker and core timeout allowed, a thread exists only
	 * while InitTask runs and ends after 15 idle seconds; InitTask also receives the executor
	 * itself.
	 */
	override fun load(callback: FontSupport) {
		val threadFactory = ThreadFactoryHolder("EmojiCompatInitializer")
		val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), threadFactory)
		executor.allowCoreThreadTimeOut(true)
		executor.execute(InitTask(this, callback, executor))
	}

	override fun onResult(code: Int, data: Serializable?) {
		// Code 9 and unknown codes log an empty message.
		val message = when (code) {
			1 -> "RESULT_INSTALL_SUCCESS"
			2 -> "RESULT_ALREADY_INSTALLED"
			3 -> "RESULT_UNSUPPORTED_ART_VERSION"
			4 -> "RESULT_NOT_WRITABLE"
			5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
			6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
			7 -> "RESULT_IO_EXCEPTION"
			8 -> "RESULT_PARSE_EXCEPTION"
			10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
			11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
			else -> ""
		}
		// Codes 6, 7 and 8 are logged as errors with data treated as the cause; the rest are debug
		// lines, and every code is passed on to the receiver.
		if (code != 6 && code != 7 && code != 8) {
			Log.d("ProfileInstaller", message)
		} else {
			Log.e("ProfileInstaller", message, data as Throwable?)
		}
		(target as ProfileInstallReceiver).setResultCode(code)
	}

	override fun valueFromNanos(playTimeNanos: Long, initialValue: ProgressStatus, targetValue: ProgressStatus, initialVelocity: ProgressStatus): ProgressStatus {
		return (target as AnimationHolder).valueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
	}

	override fun onCompressedProfile() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
	}

	/**
	 * index is ignored: kind 23 returns its ScrollBoundsHolder, and any other kind casts target to
	 * FloatSpec.
	 */
	override fun get(index: Int): FloatSpec {
		return when (kind) {
			23 -> target as ScrollBoundsHolder
			else -> target as FloatSpec
		}
	}

	override fun velocityFromNanos(playTimeNanos: Long, initialValue: ProgressStatus, targetValue: ProgressStatus, initialVelocity: ProgressStatus): ProgressStatus {
		return (target as AnimationHolder).velocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
	}

	// kind 8
	@Suppress("UNCHECKED_CAST")
	override suspend fun collect(collector: ValueCollector) {
		// The wrapper carries the current coroutine context, and release runs in finally even when
		// the block throws or is cancelled.
		val safeCollector = SafeValueCollector(collector, coroutineContext)
		try {
			(target as suspend (ValueCollector) -> Unit).invoke(safeCollector)
		} finally {
			safeCollector.release()
		}
	}

	override fun endVelocity(initialValue: ProgressStatus, targetValue: ProgressStatus, initialVelocity: ProgressStatus): ProgressStatus {
		return (target as AnimationHolder).endVelocity(initialValue, targetValue, initialVelocity)
	}

	/**
	 * indexForInsert returns the key's slot or the bitwise inverse of a free one. A new key stores
	 * scope directly, a second distinct scope promotes the entry to a ScopeSet holding both, and
	 * an identical scope leaves it unchanged.
	 */
	fun add(key: Any?, scope: Any?) {
		val map = target as LongArrayHolder
		val index = map.indexForInsert(key)
		val absent = index < 0
		val current: Any? = if (absent) null else map.values[index]
		var value = scope
		if (current != null) {
			if (current is ScopeSet) {
				current.add(scope)
				value = current
			} else if (current !== scope) {
				val set = ScopeSet()
				set.add(current)
				set.add(scope)
				value = set
			} else {
				value = current
			}
		}
		if (absent) {
			// a negative index encodes the free slot to insert into
			val slot = index.inv()
			map.keys[slot] = key
			map.values[slot] = value
			return
		}
		map.values[index] = value
	}

	fun putByte(value: Byte) {
		(target as Parcel).writeByte(value)
	}

	fun putFloat(value: Float) {
		(target as Parcel).writeFloat(value)
	}

	/**
	 * Writes a type code byte of 0, 1 or 2 from the two non-zero type constants, then the float
	 * value only when the type is not the zero type.
	 */
	fun putTextUnit(value: Long) {
		val type = TextUnits.typeOf(value)
		val isUnspecified = TextUnitTypes.equal(type, 0L)
		var code = 0
		if (!isUnspecified) {
			if (TextUnitTypes.equal(type, 4294967296L)) {
				code = 1
			} else if (TextUnitTypes.equal(type, 8589934592L)) {
				code = 2
			}
		}
		putByte(code.toByte())
		if (!TextUnitTypes.equal(TextUnits.typeOf(value), 0L)) {
			putFloat(TextUnits.valueOf(value))
		}
	}

	// kind 16
	fun createViewModel(c: Class<*>): ViewModel {
		// Local and anonymous classes have no qualified name, so they cannot form the key; the key
		// prefix matches ViewModelProvider's default key.
		val key = c.kotlin
		val s2 = key.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
		return (target as StoreHolder).getViewModel(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:$s2")
	}

	/**
	 * A count of 1 returns an already-granted permit. Otherwise a waiter is built around a new
	 * sentinel value, which is returned.
	 */
	fun requestPermit(): UploadQueue {
		val i = ProgressStatusHolder.instance()
		if (i.count() == 1) return ImmediatePermit(true)
		val j = SentinelValue.of(false, SentinelPolicies.DEFAULT)
		val g = PermitWaiter(j, this)
		(i.lock as ReadWriteLock).writeLock().lock()
		try {
			if (i.state != 1 && i.state != 2) {
				i.waiters.add(g)
			} else {
				val handler = i.handler
				val state = i.state
				handler.post(ResultTask(Arrays.asList(g), state, null))
			}
		} finally {
			(i.lock as ReadWriteLock).writeLock().unlock()
		}
		return j
	}

	fun hideKeyboard() {
		val view = target as View?
		if (view != null) {
			(view.context.getSystemService("input_method") as InputMethodManager)
				.hideSoftInputFromWindow(view.windowToken, 0)
		}
	}

	// kind 26: shows only the start and end of the stored key
	fun maskedKey(): String? {
		// A key longer than 12 characters shows its first 7 and last 4 around an ellipsis, so a
		// 20-character key becomes 12 characters; shorter keys show only the ellipsis, and no key
		// gives null.
		val key = (target as SecureVault).readValue()
		if (key != null) {
			if (key.length > 12) {
				val head = key.take(7)
				val tail = key.takeLast(4)
				return head + "\u2026" + tail
			}
			return "\u2026"
		}
		return null
	}

	fun dispose() {}

	/**
	 * Pairs each sample with the previous state of the same pointer id, then updates that state.
	 */
	fun produceEvent(event: PointerEvent, mapper: PositionMapper): PointerEvent {
		val samples = event.target as ArrayList<*>
		val changes = LongKeyedArray(samples.size)
		val count = samples.size
		for (i in 0 until count) {
			val sample = samples[i] as PointerSample
			val id = sample.id
			val previous = target as LongKeyedArray
			val found = BinarySearch.search(previous.keys, previous.size, id)
			val deleted = ArrayMarkers.DELETED
			var stored: Any? = null
			if (found >= 0) {
				stored = previous.values[found]
				if (stored === deleted) {
					stored = null
				}
			}
			val snapshot = stored as PointerSnapshot?
			val previousUptime: Long
			val previousPosition: Long
			val previousDown: Boolean
			// A pointer with no snapshot reports its current time and position as previous and
			// was-not-down, so it reads as a fresh press.
			if (snapshot == null) {
				previousUptime = sample.uptime
				previousPosition = sample.position
				previousDown = false
			} else {
				// Snapshots keep screen positions, which the mapper turns into local coordinates
				// at the time of this event.
				previousPosition = mapper.screenToLocal(snapshot.screenPosition)
				previousUptime = snapshot.uptime
				previousDown = snapshot.down
			}
			changes.put(
				sample.id,
				PointerChangeRecord(
					sample.id, sample.uptime, sample.position, sample.down, sample.pressure,
					previousUptime, previousPosition, previousDown, sample.type, sample.history,
					sample.scrollDelta, sample.originalPosition
				)
			)
			val sampleId = sample.id
			val down = sample.down
			// Down pointers replace their snapshot; lifted ones are marked DELETED in place and
			// flagged as garbage for later compaction.
			if (down) {
				previous.put(sampleId, PointerSnapshot(sample.uptime, sample.screenPosition, down))
			} else {
				val index = BinarySearch.search(previous.keys, previous.size, sampleId)
				if (index >= 0) {
					val values = previous.values
					if (values[index] !== deleted) {
						values[index] = deleted
						previous.hasGarbage = true
					}
				}
			}
		}
		return PointerEvent(changes, 10, event)
	}

	fun toByteArray(): ByteArray {
		return (target as ByteArrayOutputStream).toByteArray()
	}

	companion object {
		@JvmStatic
		fun errorFor(response: HttpResponse): ApiException {
			val json = response.json()
			val code = response.code
			val serverMessage = json?.optString("erro")?.takeIf { it.isNotEmpty() }
			val message = serverMessage ?: when {
				code == 401 -> "Voc\u00ea n\u00e3o est\u00e1 logado, ou a sess\u00e3o expirou. Entre de novo."
				code == 403 -> "O site recusou o pedido."
				code == 404 || code == 405 -> "O site n\u00e3o respondeu a este pedido. Tente de novo daqui a pouco."
				code == 429 -> "Muitas tentativas seguidas. Espere uns minutos e tente de novo."
				code in 500..599 -> "O site est\u00e1 com problema agora. Tente de novo daqui a pouco."
				else -> "O site recusou o pedido (erro $code)."
			}
			return ApiException(code, message, response.json())
		}

		@JvmStatic
		fun ensureSuccess(response: HttpResponse) {
			val code = response.code
			// Any 2xx passes; redirects are not followed by send, so a 302 throws here.
			if (200 > code || code >= 300) {
				throw errorFor(response)
			}
		}

		// bits of mask select the default for json (4), file (8), headers (0x10), progress (0x20),
		// read timeout (0x40) and session (0x80)
		@JvmStatic
		fun send(
			bridge: AppBridge, method: String, path: String, json: JSONObject?, file: File?,
			headers: Map<String, String>?, progress: ((Long) -> Any?)?, session: String?, mask: Int
		): HttpResponse {
			// A set mask bit replaces the matching argument with its default: mask 0x44 drops the
			// JSON body and lowers the read timeout to 30 s, while mask 0 uses every argument with
			// 120 s.
			val body = if (mask and 4 != 0) null else json
			val upload = if (mask and 8 != 0) null else file
			val extraHeaders = if (mask and 0x10 != 0) emptyMap() else headers
			val listener = if (mask and 0x20 != 0) null else progress
			val readTimeout = if (mask and 0x40 != 0) 30000 else 120000
			val sessionOverride = if (mask and 0x80 != 0) null else session
			val url = URL(trimmedBaseUrl('/') + "/api/" + path)
			if (url.protocol != "https") {
				// plain http is only accepted for localhost and private IPv4 addresses
				var local = false
				if (url.protocol == "http") {
					val host = url.host
					if (host.equals("localhost", ignoreCase = true)) {
						local = true
					} else {
						val parts = host.split('.')
						if (parts.size == 4) {
							val numeric = parts.all { part ->
								part.toIntOrNull() != null && Integer.parseInt(part).let { value ->
									value >= 0 && value < 256 && part == Integer.parseInt(part).toString()
								}
							}
							if (numeric) {
								val first = Integer.parseInt(parts[0])
								val second = Integer.parseInt(parts[1])
								if (first == 127 || first == 10 || first == 192 && second == 168) {
									local = true
								}
							}
						}
					}
				}
				if (!local) {
					throw ApiException(400, "O endere\u00e7o do site precisa come\u00e7ar com https://", null)
				}
			}
			val connection = try {
				url.openConnection() as HttpURLConnection
			} catch (e: Exception) {
				throw ApiException(0, "Endere\u00e7o do site inv\u00e1lido.", null)
			}
			val saver = bridge.target as SessionStore
			val store = saver.vault
			// The override wins, then the stored token; an empty result sends no Cookie header.
			val sessionCookie = sessionOverride ?: (store.readValue() ?: "")
			try {
				connection.requestMethod = method
				connection.connectTimeout = 15000
				connection.readTimeout = readTimeout
				// Redirects come back as their own status instead of being followed.
				connection.instanceFollowRedirects = false
				connection.useCaches = false
				connection.setRequestProperty("X-Requested-With", "btt")
				connection.setRequestProperty("Accept", "application/json")
				connection.setRequestProperty("User-Agent", "BTTCan/0.47 (Android)")
				if (sessionCookie.isNotEmpty()) {
					connection.setRequestProperty("Cookie", "btt_sessao=$sessionCookie")
				}
				// Extra headers are applied after the defaults, so setRequestProperty lets them
				// replace Accept or the others.
				for ((key, value) in extraHeaders!!) {
					connection.setRequestProperty(key, value)
				}
				// A file takes precedence over a JSON body. It is streamed in fixed-length mode,
				// and the listener receives the running total after each write: a 150 KiB file
				// reports 65536, 131072, then 153600.
				if (upload != null) {
					connection.doOutput = true
					connection.setRequestProperty("Content-Type", "application/octet-stream")
					connection.setFixedLengthStreamingMode(upload.length())
					connection.outputStream.use { output ->
						BufferedInputStream(FileInputStream(upload), 65536).use { input ->
							val buffer = ByteArray(65536)
							var sent = 0L
							while (true) {
								val read = input.read(buffer)
								if (read < 0) {
									break
								}
								output.write(buffer, 0, read)
								sent += read.toLong()
								listener?.invoke(sent)
							}
						}
					}
				} else if (body != null) {
					val bytes = body.toString().toByteArray(Charsets.UTF_8)
					connection.doOutput = true
					connection.setRequestProperty("Content-Type", "application/json")
					// Not streamed: a streamed request loses the body of a 401 answer on the JDK.
					connection.outputStream.use { it.write(bytes) }
				}
				val responseCode = connection.responseCode
				// Scans every Set-Cookie header, skipping the null status-line key; each matching
				// session value is saved unless an override was given, so the last one wins.
				for (name in connection.headerFields.keys) {
					if (name == null || !name.equals("Set-Cookie", ignoreCase = true)) {
						continue
					}
					val values = connection.headerFields[name] ?: emptyList()
					for (value in values) {
						val match = Regex("^btt_sessao=([^;]*)").find(value)
						if (match == null || sessionOverride != null) {
							continue
						}
						saver.setToken(match.groupValues[1])
					}
				}
				val contentType = connection.contentType ?: ""
				// Bodies of 4xx and 5xx answers come from the error stream, which may be null and
				// then gives an empty body.
				val stream: InputStream? = if (responseCode >= 400) connection.errorStream else connection.inputStream
				val bytes = stream?.use { it.readBytes() } ?: ByteArray(0)
				val isJson = contentType.contains("application/json", ignoreCase = false)
				// JSON is detected by a case-sensitive content-type match; text starting with "["
				// parses as an array, and a parse failure yields a null body instead of an
				// exception.
				val parsed: Any? = if (!isJson || bytes.isEmpty()) {
					null
				} else {
					runCatching {
						val text = String(bytes, Charsets.UTF_8).trim()
						if (text.startsWith("[")) JSONArray(text) else JSONObject(text)
					}.getOrNull()
				}
				// A 401 clears the stored session except on "entrar" or with an override, and only
				// when the stored value is still the one sent, so a token saved meanwhile is kept.
				if (responseCode == 401 && path != "entrar" && sessionOverride == null) {
					val current = store.readValue()
					// only drop the session that was sent with this request
					if ((current ?: "") == sessionCookie) {
						saver.setToken("")
					}
				}
				// A 2xx answer whose content type is not JSON, such as an HTML page, is reported
				// as 502.
				if (!isJson && 200 <= responseCode && responseCode < 300) {
					throw ApiException(
						502,
						"O servidor da conta n\u00e3o respondeu (veio uma p\u00e1gina em vez da API).",
						null
					)
				}
				val response = HttpResponse()
				response.code = responseCode
				response.body = parsed
				return response
			} catch (e: ApiException) {
				throw e
			} catch (e: SocketTimeoutException) {
				throw ApiException(0, "O site demorou para responder. Tente de novo daqui a pouco.", null)
			} catch (e: IOException) {
				throw ApiException(0, "Sem internet agora. Confira a conex\u00e3o e tente de novo.", null)
			} finally {
				// Runs on every path, including thrown exceptions.
				connection.disconnect()
			}
		}
	}
}
