/*
 * Holds two process-wide mutable timestamps, both starting at zero.
 */
package co.bribemex.my.library.system

var LAST_CLICK_TIME = 0L

var LAST_TYPING = 0L
