/*
 * Inflates the shared fragment_base layout and hands its title bar, back icon, more text, title
 * and container to the subclass's init. init fills the container and sets up the bar, and it runs
 * inside onCreateView, before the view is returned.
 */
package com.galdalio.clash.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galdalio.clash.R
import com.galdalio.clash.base.HttpView

/** A screen under a title bar: [init] fills the container. */
abstract class BaseFragment : Fragment(), HttpView {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_base, container, false)
        init(
            view.findViewById(R.id.rl_title_bar), view.findViewById(R.id.iv_back), view.findViewById(R.id.tv_more),
            view.findViewById(R.id.tv_title), view.findViewById(R.id.fl_container)
        )
        return view
    }

    abstract fun init(titleBarRl: RelativeLayout, backIv: ImageView, moreIv: TextView, titleTv: TextView, container: FrameLayout)
}
