package co.bribemex.my.library.event

/**Enum code
 * PUBLISH --> A PASS-THROUGH Subject
 * BEHAVIOR --> A BEHAVIOR Subject
 * */
enum class EventSource {
    PUBLISH,
    /**
     * Replays only the latest event, of any key, to new listeners.
     */
    BEHAVIOR
}
