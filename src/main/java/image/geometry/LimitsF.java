/*
 * Immutable float range held as minLimit and maxLimit, with value equality and a readable
 * toString; the constructor accepts any pair without checking their order.
 */
package image.geometry;

public final class LimitsF {
    public final float maxLimit;
    public final float minLimit;

    public LimitsF(float minLimit, float maxLimit) {
        this.minLimit = minLimit;
        this.maxLimit = maxLimit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LimitsF)) {
            return false;
        }
        LimitsF limitsF = (LimitsF) obj;
        // Float.compare instead of == makes NaN limits equal each other and 0.0f differ from
        // -0.0f, keeping equals consistent with the floatToIntBits hash.
        if (Float.compare(this.minLimit, limitsF.minLimit) != 0) {
            return false;
        }
        return Float.compare(this.maxLimit, limitsF.maxLimit) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.maxLimit) + (Float.floatToIntBits(this.minLimit) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LimitsF(minLimit=");
        sb.append(this.minLimit);
        sb.append(", maxLimit=");
        return sb.append(this.maxLimit).append(')').toString();
    }
}
