package co.bribemex.my.library

/**
 * Represents an operation that accepts 2 input arguments and returns no result.
 *
 */
fun interface Action2<A, B> {
    operator fun invoke(out1: A, out2: B)
}
