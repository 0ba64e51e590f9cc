/*
 * Inflates every XML file under src/main/res/layout with the app theme. For each root tagged as a
 * data-binding layout, it checks that DataBindingUtil can bind it, then compares the number bound
 * with a fixed count.
 */
package co.jp.selvanex.slash.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.jp.selvanex.slash.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Every layout of the app inflates, and each data-binding layout binds through its BindingImpl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsTest {
    @Test
    fun everyLayoutInflatesAndBinds() {
        // Theme attributes that the layouts reference resolve through this AppTheme wrapper around
        // the application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Names come from the source folder relative to the working directory and are sorted so
        // failures appear in a stable order. If the folder is missing, list() returns null and the
        // !! throws.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        var bound = 0
        for (name in names) {
            // Reflection looks up the generated R.layout field by file name, so a file with no
            // matching field throws NoSuchFieldException.
            val id = R.layout::class.java.getField(name).getInt(null)
            val root = inflater.inflate(id, FrameLayout(context), false)
            // Data-binding layouts give their root a tag starting with layout/, while plain
            // layouts are only inflated.
            if ((root.tag as? String)?.startsWith("layout/") == true) {
                assertNotNull(name, DataBindingUtil.bind<ViewDataBinding>(root))
                bound++
            }
        }
        // The fixed count pins how many layouts carry that tag, so adding or removing a
        // data-binding layout changes it.
        assertEquals(82, bound)
    }
}
