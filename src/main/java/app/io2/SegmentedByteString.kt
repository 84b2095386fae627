/*
 * Presents bytes spread over several arrays as one LongCardBinding without joining them. Reads and
 * compares walk directory to map a logical index to a segment, the segment's start in the logical
 * string and its start in the segment's array; a segment's length is its end index minus the
 * previous one's. Operations that need one contiguous array go through toByteArray and delegate to
 * a flat LongCardBinding. hashCode stores its result in hashCache.
 */
package app.io2

import com.google.android.gms.internal.mlkit_vision_face_bundled.u5_2

import java.security.MessageDigest

/**
 * A [LongCardBinding] whose bytes are spread over several [segments].
 *
 * The first half of [directory] holds, for each segment, the exclusive end index of its bytes
 * within this byte string. The second half holds the offset at which those bytes start inside
 * the segment's array.
 */
class SegmentedByteString(
        @Transient val segments: Array<ByteArray>,
        @Transient val directory: IntArray
) : LongCardBinding(LongCardBinding.EMPTY.data) {

    override fun utf8(): String = LongCardBinding(toByteArray()).utf8()

    /**
     * The last end index in directory is the total length; an empty segments array would make this
     * index -1 and throw.
     */
    override fun size(): Int = directory[segments.size - 1]

    override fun getByte(pos: Int): Byte {
        common.ByteArrayUtils.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        // Search for the segment index first.
        val segmentIndex = u5_2.y(this, pos)

        // Now we can jump to the segment directly.
        val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
        // Example: with directory [4, 9, 2, 0], segment 1 starts at logical 4 and array index 0,
        // so pos 6 reads segments[1][6 - 4 + 0]; in segment 0, pos 1 reads segments[0][1 - 0 + 2].
        val segmentPos = directory[segmentIndex + segments.size]
        return segments[segmentIndex][pos - segmentOffset + segmentPos]
    }

    /**
     * Appends one Segment per segment crossed, each pointing into the existing array with shared =
     * true rather than copying bytes, then adds count to buffer.size.
     */
    override fun write(buffer: Buffer, count: Int){
        val _count = 0 + count
        var s = u5_2.y(this, 0)
        var q = 0
        while (q < _count) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]

            // Example with directory [4, 9, 2, 0] and count 6: the first pass writes 4 bytes over
            // array range [2, 6); the second writes min(6, 9) - 4 = 2 bytes over [0, 2), since
            // shift there is 0 - 4.
            val byteWriteLength = minOf(_count, segmentOffset + segmentSize) - q
            val shift = segmentPos - segmentOffset
            val data = segments[s]
            val newSegment = Segment(data, q + shift, q + shift + byteWriteLength, shared = true)
            // An empty buffer gets the new segment linked to itself as a one-element ring;
            // otherwise it is pushed after the tail, head.prev.
            when (val head = buffer.head) {
                null -> {
                    newSegment.prev = newSegment
                    newSegment.next = newSegment.prev
                    buffer.head = newSegment
                }
                else -> {
                    val tail = head.prev
                    tail!!.push(newSegment)
                }
            }
            q += byteWriteLength
            s++
        }
        buffer.size += count
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Out-of-range offsets or counts return false rather than throwing.
        if (offset < 0 || offset > size() - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }

        val endOffset = offset + byteCount
        var s = u5_2.y(this, offset)
        var offsetVar = offset
        var otherOffsetVar = otherOffset
        while (offsetVar < endOffset) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]

            // Each pass stops at the segment's end or at endOffset, whichever comes first.
            val byteCountVar =
                minOf(endOffset, segmentOffset + segmentSize) - offsetVar
            val arrayOffset = segmentPos + (offsetVar - segmentOffset)
            val _segments = segments

            if (!common.ByteArrayUtils.arrayRangeEquals(
                    _segments[s], arrayOffset, other, otherOffsetVar, byteCountVar
                )
            ) {
                return false
            }

            offsetVar += byteCountVar
            otherOffsetVar += byteCountVar
            s++
        }

        return true
    }

    /**
     * Feeds each segment's slice to the digest in order; position holds the previous end index, so
     * each slice's length is this end minus it, giving the same digest as the flat bytes.
     */
    override fun hash(algorithm: String): LongCardBinding {
        val digest = MessageDigest.getInstance(algorithm)
        val _segments = segments
        val segmentsSize = _segments.size
        var position = 0
        for (_s in 0 until segmentsSize) {
            val p = directory[_s + segments.size]
            val _directory = directory
            val segmentPos = p
            val segmentSizeVar = _directory[_s]
            val data = _segments[_s]
            digest.update(data, segmentPos, segmentSizeVar - position)
            position = _directory[_s]
        }
        return LongCardBinding(digest.digest())
    }

    override fun toAsciiLowercase(): LongCardBinding = LongCardBinding(toByteArray()).toAsciiLowercase()

    override fun base64(): String = LongCardBinding(toByteArray()).base64()

    override fun hashCode(): kotlin.Int {
        var result = hashCache
        // 0 means not yet computed, so content whose hash is 0 is recomputed on every call.
        if (result != 0) return result

        result = 1
        var s = 0
        var q = 0
        while (q < segments.size) {
            val segment = segments[q]
            val segmentLimit = directory[segments.size + q]
            val segmentEnd = directory[q]
            var i = segmentLimit
            // segmentLimit is the segment's start in its array; the loop covers segmentEnd - s
            // bytes from there, giving 31 * h + b over the flat bytes in order.
            while (i < segmentEnd - s + segmentLimit) {
                result = 31 * result + segment[i]
                i++
            }
            s = segmentEnd
            q++
        }
        hashCache = result

        return result
    }

    override fun internalArray(): ByteArray = toByteArray()

    fun toByteArray(): ByteArray {
        val result = ByteArray(size())
        var offset = 0
        var s = 0
        val segmentsSize = segments.size
        var q = 0
        // s is where this segment's bytes go in result and offset is the previous end index, so
        // each slice lands right after the ones before it.
        while (q < segmentsSize) {
            val segmentSize = directory[q] - offset
            val segmentPos = directory[segments.size + q]
            val data = segments[q]

            arrays.Bytes.copyInto(
                /* source = */ data,
                /* destinationOffset = */ s,
                /* startIndex = */ segmentPos,
                /* destination = */ result,
                /* endIndex = */ segmentPos + segmentSize)

            s += segmentSize
            offset = directory[q]
            q++
        }

        return result
    }

    override fun toString(): String = LongCardBinding(toByteArray()).toString()

    override fun equals(other: Any?): kotlin.Boolean {
        return when {
            other === this -> true
            // Lengths are compared first, so regionMatches over size() covers every byte of both.
            other is LongCardBinding && other.size() == size() && regionMatches(other, size()) -> true
            else -> false
        }
    }

    /**
     * Java serialization writes a flat LongCardBinding in place of this object, whose segments and
     * directory are transient.
     */
    private fun writeReplace(): Any = LongCardBinding(toByteArray())

    override fun regionMatches(other: LongCardBinding, byteCount: Int): Boolean {
        var byteCountVar = byteCount
        // Compares the first byteCount bytes of this with the start of other, handing each
        // segment's slice to other.rangeEquals.
        if (byteCountVar > size() - 0) return false

        val endOffset = 0 + byteCountVar
        var s = u5_2.y(this, 0)
        var offset = 0
        var otherOffset = 0
        while (offset < endOffset) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset

            val segmentPos = directory[segments.size + s]

            byteCountVar = minOf(endOffset, segmentOffset + segmentSize) - offset
            if (!other.rangeEquals(
                    otherOffset, segments[s], segmentPos + (offset - segmentOffset), byteCountVar
                )
            ) {
                return false
            }

            otherOffset += byteCountVar
            offset += byteCountVar
            s++
        }

        return true
    }
}
