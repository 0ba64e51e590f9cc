/*
 * Carries an event key and an optional payload through the Stream subjects.
 */
package co.bribemex.my.library.event

class EventModel(var key: String, var data: Any? = null)
