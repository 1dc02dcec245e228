/*
 * Small helpers: the app context, a spinner animation, an inclusive random number, file listing
 * and deletion, and e-mail and phone checks.
 */
package com.galdalio.clash.util

import android.app.Application
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.galdalio.clash.app.MainApplication
import java.io.File

object CommonUtils {
    fun getApp(): Application = MainApplication.getApp()
}

object Utils {
    /** An endless spin around the view's centre. */
    fun rotateAnimation() = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    }

    /**
     * Both ends are included, so (10, 99) gives 10 to 99; when min is above max the range is empty
     * and random() throws NoSuchElementException.
     */
    fun generateRandomTwoDigitNumber(min: Int, max: Int) = (min..max).random()
}

object DataUtils {
    /**
     * listFiles gives null for a missing or unreadable directory, which becomes an empty list;
     * subdirectories are left out and the paths are sorted.
     */
    fun getAllFilePath(dir: String): List<String> =
        File(dir).listFiles()?.filter { it.isFile }?.map { it.path }?.sorted() ?: emptyList()

    fun deleteFile(path: String) = File(path).delete()
}

object PayUtils {
    fun isEmail(s: String?) = s != null && Regex("""[\w.+-]+@[\w-]+(\.[\w-]+)+""").matches(s)

    /**
     * An optional plus followed by 6 to 15 digits and nothing else; spaces or dashes fail.
     */
    fun isPhoneNumber(s: String?) = s != null && Regex("""\+?\d{6,15}""").matches(s)
}
