/*
 * Robolectric checks on resources. Every binding class in the databinding source folder must
 * inflate with all of its instance fields set, and every drawable id in the Constants tables must
 * decode as a bitmap.
 */
package bukhari.labelmaker

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import bukhari.labelmaker.Utility.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BindingsTest {

    @Test
    fun everyBindingInflatesWithAllItsViews() {
        val inflater = LayoutInflater.from(start(launcherIntent()).get())
        // Class names come from source file names on a path relative to the working directory, so
        // the test has to run from the module folder.
        val bindings = File("src/main/java/bukhari/labelmaker/databinding").list()!!.map { it.removeSuffix(".java") }
        assertEquals(22, bindings.size)
        for (name in bindings) {
            val type = Class.forName("bukhari.labelmaker.databinding.$name")
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            // Static fields are skipped; the private root counts as an instance field.
            for (field in type.declaredFields.filter { !Modifier.isStatic(it.modifiers) }) {
                field.isAccessible = true
                assertNotNull("$name.${field.name}", field.get(binding))
            }
        }
    }

    @Test
    fun everyResourceTableIdOpensAsAnImage() {
        val ids = Constants.ALL_FRAMES.flatMap { it.asList() } + Constants.ALL_LOGOS.flatMap { it.asList() } +
            Constants.TEXT_PATTERN.asList()
        for (id in ids) {
            assertNotNull(app.resources.getResourceName(id), app.resources.openRawResource(id).use { BitmapFactory.decodeStream(it) })
        }
    }
}
