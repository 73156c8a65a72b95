/*
 * Keeps a growable bit sequence as a chain of 64-bit words: bits holds positions 0 to 63 and next
 * a further NestedBitSet for position 64 onward, created on demand. Higher positions recurse into
 * next with 64 subtracted, and insertBit and removeBit pass the bit shifted out of one word into
 * the neighbouring word so the chain acts as one sequence. The mode-2 form instead keeps an
 * AnimationInfo in next and caches its sum in bits.
 */
package recycler.support

import animation.AnimationInfo
import animation.AnimationInfoBase

class NestedBitSet private constructor(@JvmField val mode: Int) {
    constructor() : this(0)
    @JvmField
    var bits: Long = 0
    @JvmField
    var next: Any? = null

    constructor(num: Any?, l: Long, i: Int) : this(i) {
        this.next = num
        this.bits = l
    }

    constructor(animationInformation: AnimationInfo) : this(2) {
        this.next = animationInformation
        this.bits = -1L
    }

    fun setBit(i: Int) {
        if (i >= 64) {
            ensureNext()
            (next as NestedBitSet).setBit(i - 64)
        } else {
            bits = bits or (1L shl i)
        }
    }

    fun ensureNext() {
        val nb = next as NestedBitSet?
        if (nb == null) {
            next = NestedBitSet()
        }
    }


    /**
     * A position at or above 64 creates next if missing, so even reads can lengthen the chain; new
     * words read as 0.
     */
    fun getBit(i: Int): Boolean {
        return if (i >= 64) {
            ensureNext()
            (next as NestedBitSet).getBit(i - 64)
        } else {
            (bits and (1L shl i)) != 0L
        }
    }

    // -1 marks a total that has not been summed up yet.
    fun countAll(): Long {
        // Any other value is treated as the cached sum, so later changes to the AnimationInfo are
        // not picked up.
        if (bits != -1L) return bits
        bits = 0
        val info: AnimationInfoBase = next as AnimationInfo

        val count = info.itemCount()
        for (j in 0..<count) {
            val value = info.valueAt(j)
            bits += value.toLong()
        }
        return bits
    }

    /**
     * Example: bits 0b1011, no next, index 2: mask 0b11 gives 2. With a next link and index of 64
     * or more, all local set bits plus next's count below index - 64.
     */
    fun countBitsBefore(index: Int): Int {
        val nb = next as NestedBitSet?
        return if (nb == null) {
            if (index >= 64) {
                bits.countOneBits()
            } else {
                val mask = (1L shl index) - 1
                (bits and mask).countOneBits()
            }
        } else {
            if (index < 64) {
                val mask = (1L shl index) - 1
                (bits and mask).countOneBits()
            } else {
                val lower = nb.countBitsBefore(index - 64)
                lower + bits.countOneBits()
            }
        }
    }

    /**
     * Example: bits 0b101, insertBit(1, true) keeps bit 0, moves 0b100 up to 0b1000 and sets bit
     * 1, giving 0b1011.
     */
    fun insertBit(index: Int, value: Boolean) {
        if (index >= 64) {
            ensureNext()
            (next as NestedBitSet).insertBit(index - 64, value)
        } else {
            val carry = (bits and (1L shl 63)) != 0L
            val mask = (1L shl index) - 1
            bits = (bits and mask) or ((bits and mask.inv()) shl 1)
            if (value) {
                setBit(index)
            } else {
                clearBit(index)
            }
            // Every later word must shift too, so the carried bit goes on whenever a link exists,
            // even when false; a new link is made only for a set carry.
            if (carry || next != null) {
                ensureNext()
                (next as NestedBitSet).insertBit(0, carry)
            }
        }
    }

    /**
     * Example: bits 0b1101, removeBit(2) returns true and leaves 0b101. A 0 rotates into position
     * 63, which is then filled from bit 0 of next before next shifts down in turn.
     */
    fun removeBit(index: Int): Boolean {
        if (index >= 64) {
            ensureNext()
            return (next as NestedBitSet).removeBit(index - 64)
        }
        val mask = 1L shl index
        val oldVal = (bits and mask) != 0L
        bits = bits and mask.inv()
        val clearMask = mask - 1
        bits = ((bits and clearMask) or ((bits and clearMask.inv()).rotateRight(1)))
        val nb = next as NestedBitSet?
        if (nb != null) {
            if (nb.getBit(0)) {
                setBit(63)
            }
            (next as NestedBitSet).removeBit(0)
        }
        return oldVal
    }


    fun clearBit(bit: Int) {
        if (bit >= 64) {
            val nb = next as NestedBitSet?
            if (nb != null) {
                (next as NestedBitSet).clearBit(bit - 64)
            }
        } else {
            bits = bits and (1L shl bit).inv()
        }
    }

    fun clearAll() {
        bits = 0L
        val nb = next as NestedBitSet?
        nb?.clearAll()
    }

    /**
     * Later words print first, joined by xx, with the leading zeros of each word dropped.
     */
    override fun toString(): String {
        return when (mode) {
            0 -> {
                val nb = next as NestedBitSet?
                if (nb == null) {
                    java.lang.Long.toBinaryString(bits)
                }else {
                    nb.toString() + "xx" + java.lang.Long.toBinaryString(bits)
                }
            }

            else -> {
                super.toString()
            }
        }
    }
}
