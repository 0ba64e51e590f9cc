package co.bribemex.my.library

/**
 * Represents an operation that accepts 4 input arguments and returns no result.
 *
 */
interface Action4<A, B, C, D> {
    operator fun invoke(out1: A, out2: B, out3: C, out4: D)
}
