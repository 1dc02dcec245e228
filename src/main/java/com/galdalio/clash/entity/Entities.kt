/*
 * Data rows: a node with its delay, and a language choice row.
 */
package com.galdalio.clash.entity

class ClashNodebBean(val name: String, var delay: Int = 0)

class LanguageInfoEntity(val id: Int, val language: String, val tip: String, var isChoose: Boolean)
