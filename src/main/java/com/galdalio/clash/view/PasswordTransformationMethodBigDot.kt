/*
 * Password masking that shows ● for every character.
 */
package com.galdalio.clash.view

import android.text.method.PasswordTransformationMethod
import android.view.View

/** Masks each character of a password with a big dot. */
class PasswordTransformationMethodBigDot : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence = BigDots(source)

    private class BigDots(private val source: CharSequence) : CharSequence {
        // Reads the source's length at each call, so the mask grows and shrinks as the field is
        // edited; "wrong" shows as five dots.
        override val length get() = source.length
        override fun get(index: Int) = '●'
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = "●".repeat(endIndex - startIndex)
        override fun toString() = "●".repeat(length)
    }
}
