package app.draw

import app.graphics.SolidBrush
import app.overscroll.CustomerProfileRepository
import app.unit.DpSize
import java.util.Arrays
import kotlin.math.min
import kotlin.math.roundToInt

val unitSize = DpSize(1.0F, 1.0F)

/**
 * 用给定数值和纯色 [SolidBrush] 创建 [CustomerProfileRepository]。
 *
 * @param alpha 传给构造函数的数值。
 * @param color 纯色笔刷的颜色。
 *
 * @return 创建的对象。
 */
fun createBrush(alpha: Float, color: Long): CustomerProfileRepository {
    return CustomerProfileRepository(alpha, SolidBrush(color))
}

/**
 * 为给定字节数组计算 MAC（消息验证码）。
 *
 * 密钥长度必须为 32 字节。否则抛出异常。
 *
 * @param key 长度必须为 32 字节。
 * @param message 输入的消息。
 *
 * @return MAC。
 */
fun computeMac(key: ByteArray, message: ByteArray): ByteArray {
    // Any other key size throws IllegalArgumentException before any byte is read. Bytes 0..15 give
    // r and bytes 16..31 give s.
    require(key.size == 32) { "The key length in bytes must be 32." }
    // Splits r into five 26-bit limbs, where limb i starts at bit 26·i. For example, limb 1 is
    // byte 3 shifted right by 2. The masks also apply the Poly1305 clamping of r.
    val clamped0: Long = readLimb(0, 0, key) and 0x03FFFFFF
    val clamped1: Long = readLimb(3, 2, key) and 0x03FFFF03
    val clamped2: Long = readLimb(6, 4, key) and 0x03FFC0FF
    val clamped3: Long = readLimb(9, 6, key) and 0x03F03FFF
    val clamped4: Long = readLimb(12, 8, key) and 0x000FFFFF
    // Because 2^130 ≡ 5 mod 2^130−5, any part of a product that lands past limb 4 wraps around to
    // a lower limb multiplied by 5.
    val r1x5 = clamped1 * 5
    val r2x5 = clamped2 * 5
    val r3x5 = clamped3 * 5
    val r4x5 = clamped4 * 5
    var acc0 = 0L
    var acc1 = 0L
    var acc2 = 0L
    var acc3 = 0L
    var acc4 = 0L
    var inputOffset = 0
    val nBytes = message.size
    val paddedInputPart = ByteArray(17)

    // An empty message skips this loop, so the tag equals s (key bytes 16..31).
    while (inputOffset < nBytes) {
        val inputBytes = min(16, nBytes - inputOffset)
        System.arraycopy(message, inputOffset, paddedInputPart, 0, inputBytes)
        // The 1 byte sets the bit just above the block's data, so a short final block never
        // matches a block padded with zeros.
        paddedInputPart[inputBytes] = 1
        // Clears bytes left over from the previous block. A full block overwrites bytes 0..15
        // itself, and byte 16 is always 1.
        if (inputBytes != 16) {
            Arrays.fill(
                paddedInputPart, inputBytes + 1, paddedInputPart.size, 0
            )
        }
        acc0 += readLimb(0, 0, paddedInputPart)
        acc1 += readLimb(3, 2, paddedInputPart)
        acc2 += readLimb(6, 4, paddedInputPart)
        acc3 += readLimb(9, 6, paddedInputPart)
        // Byte 16 sits at bit 128, which is bit 24 of limb 4 because limb 4 starts at bit 104.
        acc4 += readLimb(12, 8, paddedInputPart) or (paddedInputPart[16].toLong() shl 24)
        // Accumulator limbs stay below about 2^27 and the ×5 limbs below 2^29, so each sum stays
        // well inside a Long.
        val d0 = acc0 * clamped0 + acc1 * r4x5 + acc2 * r3x5 + acc3 * r2x5 + acc4 * r1x5
        val d1 = acc0 * clamped1 + acc1 * clamped0 + acc2 * r4x5 + acc3 * r3x5 + acc4 * r2x5 + (d0 shr 26)
        val d2 =
            acc0 * clamped2 + acc1 * clamped1 + acc2 * clamped0 + acc3 * r4x5 + acc4 * r3x5 + (d1 shr 26)
        val d3 =
            acc0 * clamped3 + acc1 * clamped2 + acc2 * clamped1 + acc3 * clamped0 + acc4 * r4x5 + (d2 shr 26)
        val d4 = acc0 * clamped4 + acc1 * clamped3 + acc2 * clamped2 + acc3 * clamped1 + acc4 * clamped0 + (d3 shr 26)
        // 将最高位的进位乘以 5 折回到最低的两个分量中。
        acc4 = d4 and 0x03FFFFFF
        val carried = (d4 shr 26) * 5 + (d0 and 0x03FFFFFF)
        acc2 = d2 and 0x03FFFFFF
        acc3 = d3 and 0x03FFFFFF
        acc0 = carried and 0x03FFFFFF
        acc1 = (d1 and 0x03FFFFFF) + (carried shr 26)
        inputOffset += 16
    }

    // 完整地传播进位。
    acc2 += acc1 shr 26
    acc1 = acc1 and 0x03FFFFFF
    acc3 += acc2 shr 26
    acc2 = acc2 and 0x03FFFFFF
    acc4 += acc3 shr 26
    acc3 = acc3 and 0x03FFFFFF
    acc0 += (acc4 shr 26) * 5
    acc4 = acc4 and 0x03FFFFFF
    acc1 += acc0 shr 26
    acc0 = acc0 and 0x03FFFFFF

    // 计算 acc + 5 - 2^130；结果为负时保留 acc。
    var d0 = acc0 + 5
    var d1 = acc1 + (d0 shr 26)
    var d2 = acc2 + (d1 shr 26)
    var d3 = acc3 + (d2 shr 26)
    val d4 = acc4 + (d3 shr 26) - (1 shl 26)
    // The mask is all ones when d4 is negative, meaning acc < 2^130−5, so acc is kept. Otherwise
    // acc − (2^130−5) is taken, without a branch.
    val mask = d4 shr 63
    acc1 = acc1 and mask or (d1 and 0x03FFFFFF and mask.inv())
    acc2 = acc2 and mask or (d2 and 0x03FFFFFF and mask.inv())
    acc3 = acc3 and mask or (d3 and 0x03FFFFFF and mask.inv())
    acc0 = acc0 and mask or (d0 and 0x03FFFFFF and mask.inv())
    acc4 = acc4 and mask or (d4 and mask.inv())
    // Repacks the 26-bit limbs into four 32-bit words and adds s with carry. Masking d3 drops the
    // carry out of bit 128, so the tag is (acc + s) mod 2^128.
    d0 = ((acc0 or (acc1 shl 26)) and 0xFFFFFFFF) + readLeInt(16, key)
    d1 = ((acc1 shr 6 or (acc2 shl 20)) and 0xFFFFFFFF) + (d0 shr 32) + readLeInt(20, key)
    d2 = ((acc2 shr 12 or (acc3 shl 14)) and 0xFFFFFFFF) + (d1 shr 32) + readLeInt(24, key)
    d3 = (((acc3 shr 18 or (acc4 shl 8)) and 0xFFFFFFFF) + (d2 shr 32) + readLeInt(28, key)) and 0xFFFFFFFF
    val mac = ByteArray(16)
    writeLeInt(d0 and 0xFFFFFFFF, mac, 0)
    writeLeInt(d1 and 0xFFFFFFFF, mac, 4)
    writeLeInt(d2 and 0xFFFFFFFF, mac, 8)
    writeLeInt(d3, mac, 12)

    return mac
}

/**
 * 执行线性插值，并返回四舍五入的值。
 *
 * @param fraction 分数。
 * @param start 起始位置。
 * @param stop 结束位置。
 *
 * @return 四舍五入的位置。
 */
fun lerpRounded(fraction: Float, start: Int, stop: Int): Int {
    // A fraction of 0 gives start and 1 gives stop, while values outside 0..1 extrapolate. For
    // example, 0.5 between 0 and 3 gives 1.5, which rounds to 2.
    return (start * (1 - fraction) + stop * fraction).roundToInt()
}

/**
 * 从 [Byte] 数组的指定的索引位置开始读取 4 个字节，将其视为一个小端无符号 32 位整数，并右移给定偏移量，取低 26 位，然后将其作为 [Long] 返回。
 *
 * @param offset 偏移量。
 * @param shift 右移量。
 * @param input [Byte] 数组。
 *
 * @return [Long] 结果。
 */
fun readLimb(offset: Int, shift: Int, input: ByteArray): Long {
    return (readLeInt(offset, input) shr shift) and 0x03FFFFFF
}

/**
 * 从 [Byte] 数组的指定的索引位置开始读取 4 个字节，并将其视为一个小端无符号 32 位整数，然后将其作为 [Long] 返回。
 *
 * @param offset 偏移量。
 * @param input [Byte] 数组。
 *
 * @return [Long] 结果。
 */
fun readLeInt(offset: Int, input: ByteArray): Long {
    // Masking with 0xFF undoes the sign extension of negative bytes. Fewer than four bytes after
    // offset throws an index exception.
    val b0 = input[offset].toInt() and 0xFF
    val b1 = input[offset + 1].toInt() and 0xFF
    val b2 = input[offset + 2].toInt() and 0xFF
    val b3 = input[offset + 3].toInt() and 0xFF
    // The final mask keeps the value unsigned after toLong sign-extends bit 31.
    return (b0 or (b1 shl 8) or (b2 shl 16) or (b3 shl 24)).toLong() and 0x00000000FFFFFFFFL
}

/**
 * 将 [Long] 的低 4 个字节以小端序写入 [Byte] 数组中。
 *
 * @param value 输入的 [Long] 值。
 * @param output [Byte] 数组。
 * @param offset 输出的起始位置。
 */
fun writeLeInt(value: Long, output: ByteArray, offset: Int) {
    var curr = value
    for (i in 0..3) {
        // Only the low 32 bits are written, and higher bits of value are ignored.
        output[offset + i] = (curr and 0xFF).toByte()
        curr = curr shr 8
    }
}

/**
 * 检查 [Byte] 是否不是 UTF-8 的后续字节（0x80 到 0xBF）。
 *
 * @return 如果 [Byte] 不是后续字节，则返回 `true`；否则返回 `false`。
 */
fun Byte.isLeadByte(): Boolean = this > -65
