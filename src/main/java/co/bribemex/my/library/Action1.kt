package co.bribemex.my.library

/**
 * Represents an operation that accepts a single input argument and returns no result.
 *
 */
fun interface Action1<A> {
    operator fun invoke(out: A)
}
