package co.jp.selvanex.slash.permission.model

/**
 * result: 0 all granted, 1 refused for good (only the app settings can grant them now), 2 asked:
 * the answer comes to onRequestPermissionsResult.
 */
data class PermissionCheckResult(val result: Int)
