/*
 * A singleton implementing Constants that exposes TYPE_VIDEOS as the property typeVideo.
 */
package co.bribemex.my.library.system

object ConstantIplm : Constants {

    val typeVideo: String = TYPE_VIDEOS
}
