package app.demo

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * The data bytes of the demo's periodic CAN messages at demo time t (s) for the n-th message of its kind.
 * All kinds read one made-up drive: the speed swings between 10 and 110 km/h in a 60 s cycle.
 */
class DemoPayloads(private val kind: Int) : (Double, Int) -> ByteArray {
    override fun invoke(t: Double, n: Int): ByteArray {
        val speed = 60 + 50 * sin(2 * PI * t / 60)
        val throttle = (40 + 45 * cos(2 * PI * t / 60)).coerceIn(0.0, 100.0).toInt()
        val rpm = (900 + speed * 30 + 300 * sin(0.7 * t)).toInt()
        val brake = throttle < 5
        val kmh = speed.toInt()
        return when (kind) {
            // 0x0C9 engine: rpm × 4, throttle %, a 4-bit counter
            7 -> b(0x80, rpm * 4 shr 8, rpm * 4, throttle * 255 / 100, 0, 0, 0, n and 15)
            // 0x7E8 OBD-II answer to 0x7DF: engine speed (PID 0C) and vehicle speed (PID 0D) in turn
            8 -> if (n % 2 == 0) b(4, 0x41, 0x0C, rpm * 4 shr 8, rpm * 4, 0x55, 0x55, 0x55) else b(3, 0x41, 0x0D, kmh, 0x55, 0x55, 0x55, 0x55)
            // 0x18DAF110 UDS answer of ECU 0x10 to the tester: ReadDataByIdentifier F40D (vehicle speed)
            9 -> b(4, 0x62, 0xF4, 0x0D, kmh, 0xAA, 0xAA, 0xAA)
            // 0x0F1 pedals: brake switch and accelerator position %
            10 -> b(if (brake) 1 else 0, throttle, 0, 0)
            // 0x1A0 wheel speeds front left, front right, rear left, rear right in 0.01 km/h
            11 -> {
                val w = IntArray(4) { ((speed + (it - 1.5) * 0.4 * sin(0.25 * t)) * 100).toInt() }
                b(w[0] shr 8, w[0], w[1] shr 8, w[1], w[2] shr 8, w[2], w[3] shr 8, w[3])
            }
            // 0x2B0 steering angle in 0.1° (signed) and its rate in °/s
            12 -> {
                val angle = (300 * sin(0.25 * t)).toInt()
                b(angle shr 8, angle, (7.5 * cos(0.25 * t)).toInt(), 0, 0)
            }
            // 0x3E0 temperatures + 40 °C: coolant warming up to 90, oil, intake air
            13 -> {
                val coolant = (20 + t / 2).coerceAtMost(90.0).toInt()
                b(coolant + 40, coolant + 35, (25 + 3 * sin(t / 30)).toInt() + 40, 0)
            }
            // 0x5A0 odometer in 0.1 km (about 60 km/h on average) and fuel level %
            14 -> {
                val odo = (1_234_567 + t / 6).toLong().toInt()
                b(odo shr 24, odo shr 16, odo shr 8, odo, (62 - t / 600).coerceAtLeast(5.0).toInt(), 0, 0, 0)
            }
            // 0x18FEF100 J1939 CCVS (PGN 65265): wheel-based speed in 1/256 km/h, brake switch
            15 -> {
                val v = (speed * 256).toInt()
                b(0xF0, v, v shr 8, if (brake) 0x1F else 0x0F, 0xFF, 0xFF, 0xFF, 0xFF)
            }
            // 0x3C0 gear (1 to 6) and a rolling counter with an XOR check byte
            16 -> {
                val gear = (kmh / 20 + 1).coerceAtMost(6)
                b(gear, n and 15, gear xor (n and 15) xor 0x5A)
            }
            // 0x7DF OBD-II request: engine speed and vehicle speed in turn
            17 -> b(2, 1, if (n % 2 == 0) 0x0C else 0x0D, 0x55, 0x55, 0x55, 0x55, 0x55)
            else -> ByteArray(8)
        }
    }

    private fun b(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }
}
