package co.jp.selvanex.slash.ui.main.conversion

import retrofit2.Retrofit

/**
 * The chat list comes from SendBird, so this repository calls no endpoint of its own.
 */
class ConversionRepository(private val retrofit: Retrofit)
