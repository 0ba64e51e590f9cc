package co.bribemex.my.library

/**
 * Represents an operation that accepts 3 input arguments and returns no result.
 *
 */
fun interface Action3<A, B, C> {
    operator fun invoke(out1: A, out2: B, out3: C)
}
