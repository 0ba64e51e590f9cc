package co.jp.selvanex.slash.system

class LoadNavtive {
    companion object {
        // Loads the 'native-lib' library when this class is first initialized.
        init {
            // This runs once, when the companion is first touched. Native calls fail before that.
            System.loadLibrary("native-lib")
        }
    }
}
