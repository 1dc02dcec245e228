/*
 * Empty activities that carry only BaseActivity's behaviour: the saved language, a coroutine scope
 * and a loading dialog.
 */
package com.galdalio.clash.act

import com.galdalio.clash.base.BaseActivity

/** Screens that the home and the settings open; their content is not part of this app's code. */
class LoginActivity : BaseActivity()

class ChangePwdActivity : BaseActivity()

class AgreementAndPrivacyActivity : BaseActivity()

class BandPhoneActivity : BaseActivity()

class ActivityActivity : BaseActivity()
