/*
 * Holds a complete Content-Type header line declaring JSON bodies.
 */
package co.jp.selvanex.slash.http

object ContentType {
    const val JSON = "Content-Type: application/json"

}
