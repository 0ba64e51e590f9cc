package co.jp.selvanex.slash.permission.model

/**
 * result: 0 all granted, 1 some refused, -1 the answer was to another request code.
 */
data class PermissionRequestResult(val result: Int)
