/*
 * Collects standalone helpers and the abstract FontSupport font loader. The helpers pack floats
 * and unit tags into Long values, handle hex, UTF-8 and CRC-16 bytes, decode device records
 * through FrameParser, and encode GatilhoConfig in the same field order parseRecord reads it. The
 * recording part-file functions form one path: writeHeader writes the magic and four longs,
 * readHeader and readHeaderV2 read them back into a PartFile, and repairPart rescans the frames
 * when the stored count is zero, rewrites the header and then calls readHeader again. Other
 * functions check indices and arguments, push indexed arguments while guarding against repeats,
 * and drive Compose layout, pointer and key handling. The FontSupport companion exposes many of
 * these functions as JVM statics and holds shared mutable static fields.
 */
package app.core

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.io.RandomAccessFile
import java.io.Reader
import java.io.StringWriter
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.pow
import app.device.model.Batch
import app.device.model.BoardInfo
import app.device.model.CanFrame
import app.device.model.CanalEstado
import app.device.model.CanalInfo
import app.device.model.Condicao
import app.device.model.FrameParser
import app.device.model.GatilhoConfig
import app.device.model.GatilhoEstado
import app.device.model.UdsBatch
import app.device.model.UdsFrame
import recording.FrameScan
import app.canlog.PartFile

/**
 * Both overloads convert to Float and tag it with 4294967296L, which sets only bit 32 of the high
 * word. So textUnitOf(12) yields 0x1_0000_0000 or-ed with the raw bits of 12f, and
 * hasUnspecifiedUnit returns false for it.
 */
fun textUnitOf(value: Double): Long = packTextUnit(value.toFloat(), 4294967296L)

fun textUnitOf(value: Int): Long = packTextUnit(value.toFloat(), 4294967296L)

/**
 * The high 32 bits carry unitType and the low 32 bits the float's IEEE bits. The mask stops sign
 * extension: -1f has bits 0xBF800000, which toLong turns into 0xFFFFFFFFBF800000, and that would
 * otherwise overwrite the unit bits.
 */
fun packTextUnit(value: Float, unitType: Long): Long =
    unitType or (value.toBits().toLong() and 0xffffffffL)

/**
 * Looks only at bits 32 to 39, so a value built with a zero unitType counts as unspecified, as
 * does any tag whose lowest high-word byte is zero.
 */
fun hasUnspecifiedUnit(textUnit: Long): Boolean = (textUnit and 0xff00000000L) == 0L

/**
 * Puts x's raw bits in the high word and y's in the low word. Only y needs masking, because
 * shifting x left by 32 already discards its sign-extended upper half.
 */
fun packFloats(x: Float, y: Float): Long {
    val high = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Reverses the packFloats layout: the high word is read as the first float and the low word as the
 * second, and each is halved. A size packed from 100f and 40f therefore gives 50f and 20f to
 * g0.c_2.g, and the single value matched at the top is rejected first.
 */
fun center(size: Long): Long {
    if (size == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }
    return g0.c_2.g(
        Float.fromBits((size shr 32).toInt()) / 2.0f,
        Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
    )
}

/**
 * Each byte becomes two uppercase hex digits, negative bytes included. So [0x0A, 0xFF] with
 * separator " " gives "0A FF", and an empty array gives an empty string.
 */
fun ByteArray.toHex(separator: String): String =
    joinToString(separator) { "%02X".format(it) }

/**
 * Drops all whitespace, then parses each two-character pair as base 16, so "0a ff" gives [0x0A,
 * 0xFF], with 255 wrapping to -1 as a Byte. A trailing unpaired digit is not read, and a non-hex
 * pair throws NumberFormatException from toInt.
 */
fun hexToBytes(text: String): ByteArray {
    val digits = text.filterNot { it.isWhitespace() }
    val size = digits.length / 2
    val bytes = ByteArray(size)
    for (i in 0 until size) {
        val start = i * 2
        bytes[i] = digits.substring(start, start + 2).toInt(16).toByte()
    }
    return bytes
}

/** Trims the text and shortens it until its UTF-8 form fits in 60 bytes. */
fun truncateUtf8(text: String): ByteArray {
    // Removes one UTF-16 char per pass and re-encodes until the result is at most 60 bytes. 70
    // ASCII chars end at 60 chars, while 30 three-byte chars (90 bytes) end at 20 chars; text
    // already within 60 bytes after trimming is returned as is.
    var trimmed = text.trim()
    var bytes = trimmed.toByteArray(Charsets.UTF_8)
    while (bytes.size > 60 && trimmed.isNotEmpty()) {
        var length = trimmed.length - 1
        if (length < 0) {
            length = 0
        }
        trimmed = trimmed.take(length)
        bytes = trimmed.toByteArray(Charsets.UTF_8)
    }
    return bytes
}

/** CRC-16 (polynomial 0x1021, initial value 0xFFFF) over dados[start until end]. */
fun crc16(start: Int, end: Int, dados: ByteArray): Int {
    // Processes bits most significant first with no final XOR, so the result stays in 0..0xFFFF.
    // An empty range, where start is not below end, returns 0xFFFF.
    var crc = 0xFFFF
    for (i in start until end) {
        // Each byte enters the top of the 16-bit register. The 0x8000 test checks the bit that the
        // left shift pushes out, and the final mask trims the shifted value back to 16 bits.
        crc = crc xor ((dados[i].toInt() and 0xff) shl 8)
        repeat(8) {
            var shifted = crc shl 1
            if ((crc and 0x8000) != 0) {
                shifted = shifted xor 0x1021
            }
            crc = shifted and 0xffff
        }
    }
    return crc
}

fun formatRounded(value: Float): String {
    // NaN and the infinities are handled first, because toInt would collapse NaN to 0 and
    // infinities to the Int bounds.
    if (java.lang.Float.isNaN(value)) {
        return "NaN"
    }
    if (java.lang.Float.isInfinite(value)) {
        return if (value < 0f) "-Infinity" else "Infinity"
    }
    // Precision is fixed at one decimal, so scale is 10. 2.345f becomes 23.45 and truncates to 23,
    // and since the fraction 0.45 is below 0.5 it stays 23, giving "2.3"; 2.36f becomes 23.6 and
    // rounds up to "2.4".
    val precision = 1.coerceAtLeast(0)
    val scale = 10.0.pow(precision.toDouble()).toFloat()
    val scaledValue = value * scale
    val truncated = scaledValue.toInt()
    val roundedScaled = if (scaledValue - truncated >= 0.5f) truncated + 1 else truncated
    val roundedValue = roundedScaled / scale
    return if (precision > 0) {
        roundedValue.toString()
    } else {
        roundedValue.toInt().toString()
    }
}

/**
 * Writes the separator before every element after the first. Null elements take the CharSequence
 * branch, so StringBuilder appends "null", and other objects use toString: listOf("a", null, 3)
 * with "," gives "a,null,3".
 */
fun joinList(attributes: List<Any?>, separator: String): String {
    val joiner = StringBuilder()
    joiner.append("")
    var count = 0
    attributes.forEach { node ->
        ++count
        if (count > 1) {
            joiner.append(separator)
        }
        val textValue = node
        if (textValue == null || textValue is CharSequence) {
            joiner.append(textValue as CharSequence?)
        } else if (textValue is Char) {
            joiner.append(textValue)
        } else {
            joiner.append(textValue.toString())
        }
    }
    joiner.append("")
    return joiner.toString()
}

@Throws(IOException::class)
fun readAll(reader: Reader): String {
    // Copies through an 8192-char buffer until read returns -1. The reader is not closed here, so
    // the caller keeps ownership of it.
    val writer = StringWriter()
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

/** Reads exactly [length] bytes; returns false when the stream ends first. */
@Throws(IOException::class)
fun readFully(stream: BufferedInputStream, buffer: ByteArray, length: Int): Boolean {
    // Keeps reading at the running offset because a single read may return fewer bytes than asked.
    // A zero length skips the loop and returns true without touching the stream.
    var offset = 0
    while (offset < length) {
        val read = stream.read(buffer, offset, length - offset)
        if (read >= 0) {
            offset += read
            continue
        }
        if (length != 0) {
            return false
        }
        break
    }
    return true
}

/** Clears the export folder and returns a file named after [nome] inside it. */
fun prepareExportFile(dir: File, nome: String): File {
    // Every existing entry in exportados is deleted recursively on each call, so only the newest
    // export remains. A null result from listFiles skips the clearing.
    val exportDir = File(dir, "exportados")
    exportDir.mkdirs()
    exportDir.listFiles()?.forEach { it.deleteRecursively() }
    // Each character outside letters, digits, dot, underscore and hyphen becomes an underscore,
    // and the result is capped at 80 chars, so "Log 1/2" becomes "Log_1_2". Only an empty result
    // falls back to "btt-can".
    val safeName = Regex("[^A-Za-z0-9._-]").replace(nome, "_").take(80)
    val fileName = if (safeName.isEmpty()) "btt-can" else safeName
    return File(exportDir, fileName)
}

fun parseHeader(source: ByteArray): CanalEstado {
    // Reads the fixed fields in order: five readU8 values, six readU32 values and one readU16.
    // They are passed to CanalEstado in that same order.
    val p = FrameParser(source)
    val id = p.readU8()
    val shortId = p.readU8()
    val className = p.readU8()
    val extendedId = p.readU8()
    val flags = p.readU8()
    val tsStart = p.readU32()
    val tsEnd = p.readU32()
    val c1 = p.readU32()
    val c2 = p.readU32()
    val c3 = p.readU32()
    val c4 = p.readU32()
    val c5 = p.readU16()
    val state = CanalEstado(id, shortId, className, extendedId, flags, tsStart, tsEnd, c1, c2, c3, c4, c5)
    // Longer records carry two more counters
    return if (source.size - p.position >= 8) {
        // Only the 8-byte test decides the longer form. Smaller leftovers are ignored, and the
        // twelve-field CanalEstado built above is returned.
        val countError = p.readU32(); val countDebug = p.readU32()
        CanalEstado(id, shortId, className, extendedId, flags,
            tsStart, tsEnd, c1, c2, c3, c4, c5, countError, countDebug)
    } else state
}

fun parseRecord(source: ByteArray): GatilhoConfig {
    // Kotlin evaluates constructor arguments left to right, so the argument order below is the
    // wire order: flag byte, byte, two Condicao sub-records, readU16, two readU32, readU16, flag
    // byte, readU16, string, readU32. Any nonzero flag byte reads as true.
    val p = FrameParser(source)
    return GatilhoConfig(
        p.readU8() != 0,
        p.readU8(),
        readSubRecord(p),
        readSubRecord(p),
        p.readU16(),
        p.readU32(),
        p.readU32(),
        p.readU16(),
        p.readU8() != 0,
        p.readU16(),
        p.readString(),
        p.readU32(),
    )
}

fun parseRecordWithSub(source: ByteArray): GatilhoEstado {
    // After the fixed fields and fixo, any remaining bytes are parsed as an embedded
    // GatilhoConfig. When none remain, or parseRecord throws on them, the last GatilhoEstado field
    // is null and the exception does not propagate.
    val p = FrameParser(source)
    val ing = p.readU8()
    val lo = p.readU32()
    val hi = p.readU32()
    val act = p.readU8()
    val fixo = p.readString()
    val subLen = source.size - p.position
    val sub = if (subLen > 0) p.readBytes(source.size - p.position) else ByteArray(0)
    return GatilhoEstado(ing, lo, hi, act, fixo, if (sub.isNotEmpty()) runCatching { parseRecord(sub) }.getOrNull() else null)
}

fun parseTable(source: ByteArray): BoardInfo {
    // The layout is the header fields, a 6-byte app field and two strings. Then come canCount
    // channel entries (a string, a readU8 and a readU32) and frameCount readU32 values, and each
    // CanalInfo starts with zeros in its last two slots.
    val p = FrameParser(source)
    val packageId = p.readU8()
    val group = p.readU8()
    val allMax = p.readU16()
    val allCount = p.readU16()
    val gatCount = p.readU8()
    val serial = p.readU16()
    val app = p.readBytes(6)
    val hwVer = p.readString()
    val swVer = p.readString()
    val canCount = p.readU8()
    val canais = ArrayList<CanalInfo>(canCount)
    repeat(canCount) { canais.add(CanalInfo(p.readString(), p.readU8(), p.readU32(), 0, 0)) }
    val frameCount = p.readU8()
    val frame = ArrayList<Long>(frameCount)
    repeat(frameCount) { frame.add(p.readU32()) }
    // The per-channel readU8 block is read only when at least one byte per channel remains, and
    // the readU16 block only when two bytes per channel remain after that. With three channels, 9
    // bytes left means both are read and 5 left means only the first; with zero channels both
    // tests pass and nothing is read.
    val data = p.data
    // Optional trailing fields: one byte per channel, then two bytes per channel
    val withMode = if (data.size - p.position >= canais.size) {
        canais.map { CanalInfo.copy(it, p.readU8(), 0, 16) }
    } else canais
    val withFlags = if (data.size - p.position >= canais.size * 2) {
        withMode.map { CanalInfo.copy(it, 0, p.readU16(), 8) }
    } else withMode
    return BoardInfo(packageId, group, allMax, allCount, gatCount, serial, app, hwVer, swVer, withFlags, frame)
}

fun parseGroups(source: ByteArray): Batch {
    // Starts with a readLong counter and a readU16 frame count. Each frame then has a readU32
    // channel uid, timing and flags bytes, a readU32 logical time and a readU8 length.
    val p = FrameParser(source)
    val counter = p.readLong()
    val count = p.readU16()
    val frames = ArrayList<CanFrame>(count)
    repeat(count) {
        val canalUid = p.readU32().toInt()
        val timing = p.readU8()
        val flags = p.readU8()
        val logicalTime = p.readU32()
        val length = p.readU8()
        // Flag bit 2: no payload follows, only its length is kept
        if ((flags and 2) != 0) {
            // With flags 3, the expression 3 and 2 gives 2, so no bytes are consumed, the payload
            // is empty and the length goes into the last CanFrame field. Otherwise the payload is
            // read and that field is 0.
            frames.add(CanFrame(canalUid, timing, flags, logicalTime, ByteArray(0), length))
        } else {
            val data = p.readBytes(length)
            frames.add(CanFrame(canalUid, timing, flags, logicalTime, data, 0))
        }
    }
    return Batch(counter, frames)
}

fun parseBlocks(source: ByteArray): UdsBatch {
    // Uses the same counter and count prefix as parseGroups, but each entry has a readU16 length
    // and its payload is always read, because no flag skips data here.
    val p = FrameParser(source)
    val counter = p.readLong()
    val count = p.readU16()
    val frames = ArrayList<UdsFrame>(count)
    repeat(count) {
        val canalUid = p.readU32().toInt()
        val gatilho = p.readU8()
        val service = p.readU8()
        val length = p.readU16()
        val data = p.readBytes(length)
        frames.add(UdsFrame(canalUid, gatilho, service, data))
    }
    return UdsBatch(counter, frames)
}

fun readSubRecord(p: FrameParser): Condicao {
    // A single dataLength prefixes two arrays of that length, read back to back. writeSubRecord
    // must mirror this by writing padrao and mascara with equal sizes.
    val channel = p.readU8()
    val type = p.readU8()
    val canId = p.readU32()
    val idType = p.readU8()
    val value = p.readU32()
    val valueMax = p.readU32()
    val offset = p.readU16()
    val length = p.readU16()
    val dataLength = p.readU8()
    return Condicao(channel, type, canId, idType, value, valueMax, offset, length, p.readBytes(dataLength), p.readBytes(dataLength))
}

fun writeSubRecord(writer: B.Y_2, condition: Condicao) {
    writer.I(condition.tipo)
    writer.I(condition.canais)
    writer.H(condition.silencioMs)
    writer.I(condition.flags)
    writer.H(condition.id)
    writer.H(condition.idMascara)
    writer.G(condition.desl)
    writer.G(condition.janela)
    val data = condition.padrao
    writer.I(data.size)
    // The raw arrays go straight to the writer's underlying stream, and the cast throws
    // ClassCastException if writer.e holds anything other than a ByteArrayOutputStream.
    val out: OutputStream = writer.e as ByteArrayOutputStream
    out.write(data)
    out.write(condition.mascara)
}

fun GatilhoConfig.toBytes(): ByteArray {
    // Writes fields in the order parseRecord reads them, with the booleans as 1 or 0. Any
    // reordering here must be matched in parseRecord, and in readSubRecord for the two
    // sub-records.
    val writer = B.Y_2(29)
    writer.I(if (armar) 1 else 0)
    writer.I(canais)
    writeSubRecord(writer, inicio)
    writeSubRecord(writer, parar)
    writer.G(pararSilencioS)
    writer.H(maxS)
    writer.H(maxMb)
    writer.G(preMs)
    writer.I(if (rearma) 1 else 0)
    writer.G(parteMb)
    writer.E(nome)
    writer.H(horaUnix)
    return writer.z()
}

@Throws(IOException::class)
fun writeHeader(stream: DataOutputStream, frameCount: Long, lostCount: Long, firstTimestamp: Long, lastTimestamp: Long) {
    // The layout is MAGIC_V1 followed by four big-endian longs, and readHeader and repairPart
    // expect those longs from offset 8. That only holds if MAGIC_V1 is 8 bytes long, which
    // readHeader's 8-byte comparison also needs in order to match.
    stream.write(PartFile.MAGIC_V1)
    stream.writeLong(frameCount)
    stream.writeLong(lostCount)
    stream.writeLong(firstTimestamp)
    stream.writeLong(lastTimestamp)
}

fun readHeader(arquivo: File): PartFile? {
    val stream: DataInputStream
    // A file that cannot be opened yields null rather than an exception. After that, stream.use
    // closes the stream on every path.
    try {
        stream = DataInputStream(BufferedInputStream(FileInputStream(arquivo), 8192))
    } catch (e: IOException) {
        return null
    }
    return try {
        stream.use {
            val magic = ByteArray(8)
            // readFully throws EOFException, an IOException, when the file is shorter than the
            // magic or header, and the catch below turns that into null. An unknown magic also
            // gives null.
            it.readFully(magic)
            if (magic.contentEquals(PartFile.MAGIC_V1)) {
                val frameCount = it.readLong()
                val lostCount = it.readLong()
                val firstTimestamp = it.readLong()
                val lastTimestamp = it.readLong()
                // A version-1 header is 40 bytes: 8 magic bytes plus four 8-byte longs. No channel
                // list is stored, so both lists are empty and the boolean is false.
                PartFile(arquivo, frameCount, lostCount, firstTimestamp, lastTimestamp, false,
                    emptyList<Int>(), emptyList<String>(), 40)
            } else if (magic.contentEquals(PartFile.MAGIC_V2)) {
                readHeaderV2(arquivo, it)
            } else {
                null
            }
        }
    } catch (e: IOException) {
        null
    }
}

@Throws(IOException::class)
fun readHeaderV2(file: File, stream: DataInputStream): PartFile? {
    // Continues after the 8-byte magic that readHeader has already consumed, so the stream must be
    // positioned there when this is called.
    val frameCount = stream.readLong()
    val lostCount = stream.readLong()
    val firstTimestamp = stream.readLong()
    val lastTimestamp = stream.readLong()
    val channelCount = stream.readUnsignedByte()
    // A header that lists no channels is rejected as null.
    if (channelCount == 0) {
        return null
    }
    val channelIds = ArrayList<Int>(channelCount)
    val channelNames = ArrayList<String>(channelCount)
    // 41 covers the 40 bytes of magic and longs plus the channel-count byte. Each channel adds its
    // id byte, its length byte and its name, so channels named "A" and "Motor" give 41 + 3 + 7 =
    // 51.
    var headerSize = 41
    repeat(channelCount) {
        channelIds.add(stream.readUnsignedByte())
        val nameLength = stream.readUnsignedByte()
        val nameBytes = ByteArray(nameLength)
        stream.readFully(nameBytes)
        // Each name is decoded as UTF-8 from exactly nameLength bytes, so one name holds at most
        // 255 bytes.
        channelNames.add(String(nameBytes, Charsets.UTF_8))
        headerSize += nameLength + 2
    }
    val part = PartFile(file, frameCount, lostCount, firstTimestamp, lastTimestamp, true, channelIds, channelNames, headerSize)
    // A zero frame count means the header was never finalized: count the frames instead
    if (frameCount == 0L && file.length() > headerSize) {
        // The callback takes its first argument as the timestamp: the first call sets first, and
        // every call moves last and increments count. Three frames at 10, 20 and 30 give count 3,
        // first 10 and last 30; the file itself is not modified here.
        var count = 0L
        var first = 0L
        var last = 0L
        part.readRecords(object : F1.h_2 {
            override fun d(time: Any?, channel: Any?, flags: Any?, id: Any?, data: Any?): Any {
                val timestamp = time as Long
                if (count == 0L) {
                    first = timestamp
                }
                last = timestamp
                count++
                return Unit
            }
        })
        return PartFile(file, count, lostCount, first, last, true, channelIds, channelNames, headerSize)
    }
    return part
}

/**
 * Rebuilds the header of a part whose frame count was never written by scanning
 * the frames, truncating a trailing partial frame. Returns the header read again
 * after a repair, or the original one otherwise.
 */
fun repairPart(file: File, onRepaired: (Long) -> Unit): PartFile? {
    // Only a header that readHeader accepts is repaired. The long at offset 8 is the frame count
    // that writeHeader places right after the 8-byte magic, and any nonzero value returns the
    // header untouched.
    val part = readHeader(file) ?: return null
    val storedCount = try {
        RandomAccessFile(file, "r").use {
            it.seek(8L)
            it.readLong()
        }
    } catch (e: IOException) {
        return part
    }
    if (storedCount != 0L) {
        return part
    }
    val length = file.length()
    var offset = part.headerSize.toLong()
    if (length > offset) {
        val extended = part.hasHeader
        // After a version-2 header, frames use 16-byte frame headers with a two-byte length;
        // version-1 frames use 15 bytes with a one-byte length. The choice follows hasHeader.
        val frameHeaderSize = if (extended) 16 else 15
        val scan = BufferedInputStream(FileInputStream(file), 65536).use { stream ->
            if (stream.skip(offset) != offset) {
                FrameScan(0L, 0L, 0L, offset)
            } else {
                val header = ByteArray(frameHeaderSize)
                var count = 0L
                var first = 0L
                var last = 0L
                while (true) {
                    // Scanning stops at the first frame whose header or payload is cut short.
                    // offset then points just past the last complete frame, and that becomes the
                    // truncation point.
                    if (!readFully(stream, header, frameHeaderSize)) {
                        break
                    }
                    // In the 16-byte form the length is little-endian in bytes 14 and 15, so 0x08
                    // followed by 0x01 gives 8 + 256 = 264 payload bytes.
                    val dataLength = if (extended) {
                        (header[14].toInt() and 0xff) or ((header[15].toInt() and 0xff) shl 8)
                    } else {
                        header[14].toInt() and 0xff
                    }
                    // The payload is read into a throwaway array only to move the stream past it.
                    if (!readFully(stream, ByteArray(dataLength), dataLength)) {
                        break
                    }
                    // Little-endian timestamp in the first 8 header bytes
                    last = 0L
                    for (i in 0 until 8) {
                        // Bytes 0 to 7 combine little-endian, with byte i shifted by 8*i. last
                        // ends with the final frame's timestamp, and first keeps the first
                        // frame's.
                        last = last or ((header[i].toLong() and 0xffL) shl (i * 8))
                    }
                    if (count == 0L) {
                        first = last
                    }
                    count += 1L
                    offset += (dataLength + frameHeaderSize).toLong()
                }
                FrameScan(count, first, last, offset)
            }
        }
        val count = scan.count
        // With no complete frames, nothing is written and the original header is returned.
        if (count != 0L) {
            try {
                RandomAccessFile(file, "rw").use { raf ->
                    val fileLength = raf.length()
                    val end = scan.endOffset
                    // A partial trailing frame is cut off so the rewritten count matches the bytes
                    // on disk. A file that ends exactly after a frame is not resized.
                    if (end < fileLength) {
                        raf.setLength(end)
                    }
                    // Rewrites the four header longs in the order writeHeader uses, keeping the
                    // stored second one (the lost count).
                    raf.seek(8L)
                    raf.writeLong(count)
                    raf.writeLong(part.lostCount)
                    raf.writeLong(scan.firstTimestamp)
                    raf.writeLong(scan.lastTimestamp)
                }
            } catch (e: IOException) {
                return part
            }
            // onRepaired runs only after the rewrite succeeded. The returned header is read fresh
            // from disk, so it carries the new count and timestamps.
            onRepaired(count)
            return readHeader(file)
        }
    }
    return part
}

fun pushIntArgument(stack: H.D_2, index: Int, value: Int) {
    // Each index owns one bit of a 32-bit mask, so index must be 0..31, because Kotlin's shl uses
    // only the low five bits and 1 shl 32 equals 1 shl 0. A second push at the same index logs and
    // throws NullPointerException; otherwise the value goes into stack.c at stack.d - stack.w0().a
    // + index.
    val mask = 1 shl index
    val pushed = stack.g
    if ((pushed and mask) != 0) {
        G.d_2.S("Already pushed argument " + stack.w0().b(index))
        throw NullPointerException()
    }
    stack.g = mask or pushed
    stack.c[stack.d - stack.w0().a + index] = value
}

fun pushObjectArgument(stack: H.D_2, index: Int, value: Any?) {
    // This is the object counterpart of pushIntArgument with its own mask and array, so an int and
    // an object can be pushed at the same index without clashing.
    val mask = 1 shl index
    val pushed = stack.h
    if ((pushed and mask) != 0) {
        G.d_2.S("Already pushed argument " + stack.w0().c(index))
        throw NullPointerException()
    }
    stack.h = mask or pushed
    stack.e[stack.f - stack.w0().b + index] = value
}

/**
 * Each helper from here through throwStateError throws as soon as it is reached, and throwIfNull
 * throws only for null. Within each pair of same-type helpers, the two behave identically.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwArgumentError(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun throwStateError(message: String) {
    throw IllegalStateException(message)
}

fun throwIfNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * A value of type s1.i_2 has its d field thrown, and every other value, null included, returns
 * normally. So createFailure(e) passed here rethrows e.
 */
fun throwIfFailure(result: Any?) {
    if (result is s1.i_2) {
        throw result.d
    }
}

fun createFailure(exception: Throwable): s1.i_2 = s1.i_2(exception)

/**
 * Element indexes must be below size, while position indexes may equal it. With size 3, index 3
 * fails checkElementIndex but passes checkPositionIndex, and -1 fails both.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // Bounds are checked before order. (4, 2, 5) passes the bounds and then throws
    // IllegalArgumentException, (3, 6, 5) throws IndexOutOfBoundsException, and the empty range
    // (2, 2, 5) passes.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

fun checkScrollableConstraints(constraints: Long, orientation: p.N_2) {
    // Only an exact Int.MAX_VALUE from J0.a_2.h (for Vertical) or from J0.a_2.i (for any other
    // orientation) throws. Any finite value passes.
    if (orientation == p.N_2.Vertical) {
        if (J0.a_2.h(constraints) == Int.MAX_VALUE) {
            throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (J0.a_2.i(constraints) == Int.MAX_VALUE) {
        throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

fun createDensity(context: Context): J0.d_2 {
    // The third argument is whatever K0.b_2.a returns for fontScale, or a new J0.l_2 for that
    // scale when it returns null.
    val fontScale = context.resources.configuration.fontScale
    return J0.d_2(context.resources.displayMetrics.density, fontScale,
        K0.b_2.a(fontScale) ?: J0.l_2(fontScale))
}

fun boundsInWindow(coordinates: m0.o_2): Y.d_2 {
    // The corners from m0.Q_2.d are packed with g0.c_2.g and each is mapped through coordinates.h.
    // The result takes the mapped top-left's two components, then the bottom-right's.
    val bounds = m0.Q_2.d(coordinates)
    val topLeft = coordinates.h(g0.c_2.g(bounds.a_3, bounds.b))
    val bottomRight = coordinates.h(g0.c_2.g(bounds.c, bounds.d))
    return Y.d_2(Y.c_2.d(topLeft), Y.c_2.e(topLeft), Y.c_2.d(bottomRight), Y.c_2.e(bottomRight))
}

fun createResolver(context: Context): C0.g_2 {
    val loader = C0.a_2(0)
    context.applicationContext
    // C0.n_2.a.a is consulted only on API 31 and above; older devices pass 0 to C0.b_2.
    val adjustment = if (Build.VERSION.SDK_INT >= 31) C0.n_2.a.a(context) else 0
    val settings = C0.b_2(adjustment)
    return C0.g_2(loader, settings)
}

/** Returns [previous] or the last shared cache when they match the inputs, else a new shared cache. */
fun obtainLayoutCache(
    previous: A.b_2?,
    direction: J0.k_2,
    style: x0.I_2,
    density: J0.b_2,
    resolver: C0.e_2
): A.b_2 {
    // direction and resolver are compared by identity, style by equals, and density by comparing
    // its b() value with c.d. So a new but equal resolver instance misses both checks and a new
    // cache is built.
    if (previous != null && direction === previous.a && style == previous.b &&
        density.b() == previous.c.d && resolver === previous.d
    ) {
        return previous
    }
    // A.b_2.h is a single shared slot that every miss overwrites. Alternating between two input
    // sets therefore rebuilds the cache each time.
    val last = A.b_2.h
    if (last != null && direction === last.a && style == last.b &&
        density.b() == last.c.d && resolver === last.d
    ) {
        return last
    }
    val resolvedStyle = t1.w_2.k(style, direction)
    val scale = density.b()
    val fontScale = density.p()
    val densityValues = J0.c_2(scale, fontScale)
    val created = A.b_2(direction, resolvedStyle, densityValues, resolver)
    A.b_2.h = created
    return created
}

/** Waits until no pointer in the current event, or in the following ones, is pressed. */
suspend fun awaitAllReleased(scope: i0.z_2) {
    // Starts from the changes already in scope.h.u.a, so it returns at once when none has d set.
    // Otherwise each pass awaits the next event in the Final pass and tests its changes again.
    var changes = scope.h.u.a as List<*>
    while (changes.any { (it as i0.r_2).d }) {
        changes = (scope.a(i0.j_2.Final) as i0.i_2).a as List<*>
    }
}

suspend fun awaitPointerScope(scope: i0.B_2, block: suspend (Any?) -> Unit) {
    val context = coroutineContext
    // The captured coroutine context and block go into a p.M_2 that is handed to scope.w0.
    scope.w0(p.M_2(context, block, null))
}

fun lazyVerticalList(
    changed: Int,
    defaults: Int,
    content: (Any?) -> Unit,
    composer: G.p_2,
    alignment: S.f_2?,
    modifier: S.p_2,
    fling: p.m_2?,
    arrangement: r.h_2?,
    padding: app.render.I_2?,
    listState: s.u_2,
    scrollEnabled: Boolean,
) {
    // changed and defaults are bit sets. Bit value 2 of defaults makes listState fall back to
    // s.x_2.a(composer), and composer.f on modifier and listState adds their change bits to dirty.
    composer.W(-740714857)
    val modifierBits = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    var state = listState
    val stateBits = if ((defaults and 2) == 0) {
        if (composer.f(listState)) 32 else 16
    } else {
        16
    }
    var dirty = modifierBits or stateBits or 0xcb2d80 or (if (composer.h(content)) 67108864 else 33554432)
    val usedAlignment: S.f_2?
    val usedFling: p.m_2?
    val usedArrangement: r.h_2?
    val usedPadding: app.render.I_2?
    var enabled = scrollEnabled
    // When the combined dirty bits match this pattern and composer.B() is true, composer.P() is
    // called and the passed alignment, fling, arrangement and padding are kept as given.
    if ((dirty and 0x2492493) == 38347922 && composer.B()) {
        composer.P()
        usedAlignment = alignment
        usedFling = fling
        usedArrangement = arrangement
        usedPadding = padding
    } else {
        composer.R()
        val callDirty: Int
        // With bit 1 of changed set and composer.z() false, the passed values are kept, and the
        // listState bits are cleared when bit value 2 of defaults is set.
        if ((changed and 1) != 0 && !composer.z()) {
            composer.P()
            callDirty = (if ((defaults and 2) != 0) dirty and 0x70.inv() else dirty) and 0x38e000.inv()
            usedFling = fling
            usedArrangement = arrangement
            usedPadding = padding
            usedAlignment = alignment
        } else {
            // On this path padding becomes four zeros, alignment S.b_2.p, arrangement r.j_2.c and
            // enabled true. listState is replaced only when bit value 2 of defaults is set.
            if ((2 and defaults) != 0) {
                state = s.x_2.a(composer)
                dirty = dirty and 0x70.inv()
            }
            val zero = 0f
            usedPadding = app.render.I_2(zero, zero, zero, zero)
            val defaultArrangement = r.j_2.c
            usedAlignment = S.b_2.p
            val density = composer.k(p0.j0_2.f) as J0.b_2
            // The decay object is remembered and rebuilt only when the density's b() value changes
            // or nothing is stored yet. The fling object is rebuilt only when that decay instance
            // changes, so recompositions with the same density reuse both.
            val densityChanged = composer.c(density.b())
            var rememberedDecay = composer.K()
            val empty = G.l_2.a
            if (densityChanged || rememberedDecay === empty) {
                val calculator = B.Y_2(density)
                rememberedDecay = m.y_2(calculator)
                composer.e0(rememberedDecay)
            }
            val decay = rememberedDecay as m.y_2
            val decayChanged = composer.f(decay)
            var rememberedFling = composer.K()
            if (decayChanged || rememberedFling === empty) {
                rememberedFling = p.m_2(decay)
                composer.e0(rememberedFling)
            }
            usedFling = rememberedFling as p.m_2
            enabled = true
            callDirty = dirty and 0x38e000.inv()
            usedArrangement = defaultArrangement
        }
        composer.q()
        g0.c_2.f(
            (callDirty and 0xe) or 0x6000 or (callDirty and 0x70) or 0x6180d80,
            (callDirty shr 18) and 0x380,
            content, composer, usedAlignment, modifier, usedFling, usedArrangement, usedPadding, state, enabled
        )
    }
    // The restart lambda calls this function again with bit 1 of changed set and the values
    // resolved above, so a restart reuses them instead of recomputing defaults.
    val scope = composer.t()
    if (scope != null) {
        val finalState = state
        val finalEnabled = enabled
        scope.d = { nextComposer: G.p_2, _: Int ->
            lazyVerticalList(changed or 1, defaults, content, nextComposer, usedAlignment, modifier,
                usedFling, usedArrangement, usedPadding, finalState, finalEnabled)
        }
    }
}

fun handleKeyEventCompat(view: View, keyEvent: KeyEvent): Boolean {
    // Runs only below API 28; later versions return false at once.
    if (Build.VERSION.SDK_INT < 28) {
        // Per-view state lives in a view tag and is created on first use.
        var state = view.getTag(2131034188) as W0.o_2?
        var possibleTarget: Reference<*>? = null
        if (state == null) {
            state = W0.o_2()
            state.a = null
            state.b = null
            state.c = null
            view.setTag(2131034188, state)
        }
        val currentEvent = state.c
        // The weak reference to the last event seen means a repeated call with the same KeyEvent
        // skips the lookup and returns false.
        if (currentEvent == null || currentEvent.get() !== keyEvent) {
            state.c = WeakReference(keyEvent)
            if (state.b == null) {
                state.b = SparseArray()
            }
            val targets = state.b
            // On ACTION_UP (value 1), the entry for that key code is removed from the map, so a
            // later event with the same code finds no target. Other actions only look the entry
            // up.
            if (keyEvent.action == 1) {
                val index = targets.indexOfKey(keyEvent.keyCode)
                if (index >= 0) {
                    possibleTarget = targets.valueAt(index) as WeakReference<*>
                    targets.removeAt(index)
                }
            }
            if (possibleTarget == null) {
                possibleTarget = targets.get(keyEvent.keyCode) as WeakReference<*>?
            }
            // Any stored reference returns true, even one whose view has been collected or
            // detached.
            if (possibleTarget != null) {
                val target = possibleTarget.get() as View?
                if (target != null && target.isAttachedToWindow) {
                    val listeners = target.getTag(2131034189) as ArrayList<*>?
                    if (listeners != null) {
                        val last = listeners.size - 1
                        if (last >= 0) {
                            listeners[last]!!.javaClass
                            throw ClassCastException()
                        }
                    }
                }
                return true
            }
        }
    }
    return false
}

/**
 * Receives load results and errors, and creates typefaces from font files.
 */
abstract class FontSupport {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(unused: Int)

    /**
     * Invoked when loading fails.
     *
     * @param error The [Throwable] representing the failure.
     */
    abstract fun onError(error: Throwable)

    /**
     * Invoked when loading succeeds.
     *
     * @param result The loaded result.
     */
    abstract fun onResult(result: a1.t_2)

    /**
     * Selects the font whose weight is closest to 400, preferring non-italic fonts.
     * The score is twice the weight difference plus one for italic; the lowest score
     * wins, the first one on a tie.
     *
     * @param fontSpecs The candidate fonts
     * @return The best font, or `null` when there is none
     */
    open fun getBestMatch(fontSpecs: Array<U0.d_2>): U0.d_2? {

        // An empty array leaves bestKey null, so null is returned.
        var bestKey: U0.d_2? = null
        var bestScore: Int = Integer.MAX_VALUE

        fontSpecs.forEach { spec ->
            // Italic fonts get one extra penalty point
            val italicPenalty = if (spec.d) 1 else 0

            // Plain 300, italic 500 and italic 400 score 200, 201 and 1, so the italic 400 wins; a
            // plain 400 would score 0 and beat it.
            val score: Int = abs(spec.c - 400) * 2 + italicPenalty

            // If this is the first entry or if it's a new best score
            if (bestKey == null || bestScore > score) {
                // The strict comparison keeps the earlier spec on a tie, such as plain 350 and
                // plain 450, which both score 100.
                bestScore = score
                bestKey = spec
            }
        }

        return bestKey
    }

    /**
     * Creates a [Typeface] from the given font files.
     */
    abstract fun createTypeface(context: Context?, fontFiles: Array<U0.d_2?>?): Typeface?

    companion object {

        // JvmField exposes these as plain mutable static fields on FontSupport, shared by every
        // instance and caller.
        @JvmField
        var fontLoader: Z.h_2? = null

        @JvmField
        var fontCache: Z.d_2? = null

        @JvmField
        var requestCache: b0.b_2? = null

        @JvmField
        var initialized: Boolean = false

        @JvmField
        var createTypefaceMethod: Method? = null

        // The top-level functions above under the names Java callers use on FontSupport.
        @JvmStatic fun packInt(value: Int): Long = textUnitOf(value)
        // packInt and sp are the same call under two names.
        @JvmStatic fun sp(value: Int): Long = textUnitOf(value)
        @JvmStatic fun packFloats(x: Float, y: Float): Long = app.core.packFloats(x, y)
        @JvmStatic fun toHex(bytes: ByteArray, separator: String): String = bytes.toHex(separator)
        @JvmStatic fun encode(config: GatilhoConfig): ByteArray = config.toBytes()
        // The argument order matches crc16: start, end, then the array.
        @JvmStatic fun computeCrc16(start: Int, end: Int, data: ByteArray): Int = crc16(start, end, data)
        @JvmStatic @Throws(IOException::class)
        fun readExactly(stream: BufferedInputStream, buffer: ByteArray, length: Int): Boolean = readFully(stream, buffer, length)
        @JvmStatic @Throws(IOException::class)
        fun writeHeader(stream: DataOutputStream, count: Long, lost: Long, first: Long, last: Long) = app.core.writeHeader(stream, count, lost, first, last)
        @JvmStatic fun readCacheHeader(file: File): PartFile? = readHeader(file)
        @JvmStatic fun readPart(file: File, onRepaired: (Long) -> Unit): PartFile? = repairPart(file, onRepaired)
        @JvmStatic fun throwIfFailure(result: Any?) = app.core.throwIfFailure(result)
        @JvmStatic fun wrapError(exception: Throwable): s1.i_2 = createFailure(exception)
        @JvmStatic fun throwIllegalState(message: String) = app.core.throwIllegalState(message)
        // rejectIllegalArgument and throwIllegalArgument both reach the same top-level function.
        @JvmStatic fun rejectIllegalArgument(message: String) = app.core.throwIllegalArgument(message)
        @JvmStatic fun throwIllegalArgument(message: String) = app.core.throwIllegalArgument(message)
        @JvmStatic fun checkNotNull(value: Any?, message: String) = throwIfNull(value, message)
        // Arguments pass through in the same order as lazyVerticalList's parameters.
        @JvmStatic fun renderWithDefaults(changed: Int, defaults: Int, content: (Any?) -> Unit, composer: G.p_2, alignment: S.f_2?, modifier: S.p_2,
            fling: p.m_2?, arrangement: r.h_2?, padding: app.render.I_2?, listState: s.u_2, scrollEnabled: Boolean) =
            lazyVerticalList(changed, defaults, content, composer, alignment, modifier, fling, arrangement, padding, listState, scrollEnabled)
    }
}
