/*
 * Handles a tap in the language sheet: it closes the sheet, marks only the tapped row as chosen
 * and asks the SettingActivity to switch to that row's locale.
 */
package com.galdalio.clash.act

import android.content.res.Configuration
import com.galdalio.clash.entity.LanguageInfoEntity
import com.galdalio.clash.view.adapter.LanguageAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

/** Switches to the tapped language, unless it is the current one. */
class LanguageSwitchListener(
    private val config: Configuration,
    private val activity: SettingActivity,
    private val dialog: BottomSheetDialog,
) : LanguageAdapter.onItemClickListener {
    override fun onItemClick(languageInfoList: MutableList<LanguageInfoEntity>, position: Int) {
        val item = languageInfoList[position]
        dialog.dismiss()
        // Tapping the language already chosen only closes the sheet.
        if (item.isChoose) return
        languageInfoList.forEach { it.isChoose = it === item }
        // The tags are the ones Conf.applyLanguage maps back to locales; an id other than 1 to 3
        // moves the mark but switches nothing.
        when (item.id) {
            1 -> activity.updateActivity("Chinese-CN", Locale.SIMPLIFIED_CHINESE)
            2 -> activity.updateActivity("Chinese-HK", Locale("zh", "HK"))
            3 -> activity.updateActivity("English", Locale.ENGLISH)
        }
    }
}
