/*
 * Request body for block and unblock calls; Gson writes id under the key customerId.
 */
package co.jp.selvanex.slash.ui.api_service.block

import com.google.gson.annotations.SerializedName

data class BlockPostModel(@SerializedName("customerId") var id: Int)
