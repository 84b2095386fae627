package mathutils

/** Maps this value linearly from [fromMin]..[fromMax] onto [toMin]..[toMax] (not clamped). */
fun Number.rangeMap(fromMin: Float, fromMax: Float, toMin: Float, toMax: Float): Float =
    toMin + (toFloat() - fromMin) * (toMax - toMin) / (fromMax - fromMin)
