/*
 * Opens the home screen and finishes at once, so pressing back on the home leaves the app instead
 * of returning here.
 */
package com.galdalio.clash.act

import android.content.Intent
import android.os.Bundle
import com.galdalio.clash.base.BaseActivity

/** The launcher: opens the home. */
class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, NewMainActivity::class.java))
        finish()
    }
}
